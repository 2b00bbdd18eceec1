/*
 * Abstract base type that implements y9 and declares no members of its own.
 */
package unnamed;

public abstract class AbstractComponent implements y9 {}
