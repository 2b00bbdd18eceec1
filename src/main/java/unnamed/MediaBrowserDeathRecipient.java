/*
 * Tracks one media browser client, by package name, for a MediaBrowserServiceCompat. When the
 * client's binder dies, it posts a qh2 task through the service's c instead of acting directly in
 * the death callback, which runs on a binder thread.
 */
package unnamed;

import android.os.Build;
import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

import java.util.HashMap;

public final class MediaBrowserDeathRecipient implements IBinder.DeathRecipient {
    public final k2 callbacks;
    public final HashMap connections = new HashMap<>();
    public final String packageName;
    public final MediaBrowserServiceCompat serviceCompat;

    public MediaBrowserDeathRecipient(MediaBrowserServiceCompat mediaBrowserServiceCompat, String str, int i, int i2, k2 callbacks) {
        this.serviceCompat = mediaBrowserServiceCompat;
        this.packageName = str;
        // sq0.f is called only on API 28 and above, with the package name and both ints, and its
        // result is discarded.
        if (Build.VERSION.SDK_INT >= 28) {
            sq0.f(str, i, i2);
        }
        this.callbacks = callbacks;
    }

    @Override
    public final void binderDied() {
        this.serviceCompat.c.post(new qh2(this));
    }
}
