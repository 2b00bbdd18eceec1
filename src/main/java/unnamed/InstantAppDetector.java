/*
 * Answers whether the app runs as an instant app, caching the answer together with the application
 * context it was computed for. The method is synchronized, so the two static fields change
 * together. The answer is recomputed on the first call and whenever a different application
 * context is passed.
 */
package unnamed;

import android.content.Context;

public final class InstantAppDetector {
    public static Context appContext;
    public static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context previousContext = appContext;
        if (previousContext != null) {
            Boolean cached = cachedInstantApp;
            if (cached != null && previousContext == applicationContext) {
                return cached;
            }
        }
        cachedInstantApp = null;
        if (BuildInfo.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Before API 26 (O), the answer depends on whether the runtime class can be loaded
            // through the passed context's class loader.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            }
            catch (ClassNotFoundException classNotFoundException) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return cachedInstantApp;
    }
}
