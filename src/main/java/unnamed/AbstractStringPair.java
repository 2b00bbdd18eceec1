/*
 * Abstract holder exposing two strings, read through first() and second().
 */
package unnamed;

public abstract class AbstractStringPair {
    public abstract String first();

    public abstract String second();
}
