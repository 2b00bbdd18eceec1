/*
 * Final subclass of qi2 that adds no members or behaviour of its own.
 */
package unnamed;

public final class EmptyBase extends qi2 {
}
