/*
 * Base class that passes 0 to the m95 constructor and implements uh5; its VERSION constant is also
 * 0.
 */
package unnamed;

public abstract class AbstractZeroBase extends m95 implements uh5 {
    public static final int VERSION = 0;

    protected AbstractZeroBase() {
        super(0);
    }
}
