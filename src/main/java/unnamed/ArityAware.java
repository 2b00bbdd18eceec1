/*
 * Extends ej1 with getArity(), which reports an int arity.
 */
package unnamed;

public interface ArityAware extends ej1 {
    int getArity();
}
