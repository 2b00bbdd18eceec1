/*
 * Loader that accepts every model, since a() always returns true. b() builds a qm2 from an ov2 and
 * an ey that both wrap the model, ignoring the size and options arguments.
 */
package unnamed;

public final class AlwaysHandledLoader implements rm2 {
    public static final AlwaysHandledLoader INSTANCE = new AlwaysHandledLoader();

    @Deprecated
    public AlwaysHandledLoader() {
    }

    @Override
    public final qm2 b(Object model, int i, int i2, jy2 options) {
        return new qm2(new ov2(model), new ey(model, 1));
    }

    @Override
    public final boolean a(Object model) {
        return true;
    }
}
