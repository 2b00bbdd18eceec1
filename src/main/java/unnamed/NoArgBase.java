/*
 * Subclass of on0 built with two null arguments; serialVersionUID fixes its serialized form.
 */
package unnamed;

public final class NoArgBase extends on0 {
    private static final long serialVersionUID = -189676278478L;

    protected NoArgBase() {
        super(null, null);
    }
}
