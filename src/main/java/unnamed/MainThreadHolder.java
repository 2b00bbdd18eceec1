/*
 * Holds an xm5 service and an Android Context together; the constructor takes them in that order.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadHolder {
    public final Context context;
    public final xm5 service;

    public MainThreadHolder(xm5 service, Context context) {
        new Handler(Looper.getMainLooper());
        this.service = service;
        this.context = context;
    }
}
