/*
 * Assigning DEFAULT_FLAGS in the static block keeps it a runtime value; class loading also
 * constructs three discarded objects.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public abstract class FidoSupport {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new FidoComponent();
        new zzab();
        new zzaa();
    }
}
