/*
 * Encoder that writes one field, clsId, taking the value from the xh0's a() and writing it to the
 * nv2 output.
 */
package unnamed;

import java.io.IOException;

public final class ClsIdEncoder implements mv2 {
    public static final e81 CLS_ID_FIELD = e81.a("clsId");
    public static final ClsIdEncoder INSTANCE = new ClsIdEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ((nv2) obj2).a(CLS_ID_FIELD, ((xh0) obj).a());
    }
}
