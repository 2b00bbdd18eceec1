/*
 * On connection to the Custom Tabs service, sends a warm-up, stores the client in a static field
 * and, under a static lock, creates a shared session if none exists yet. All state is static and
 * shared by every instance. Disconnection only checks its argument and clears nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

public final class CustomTabsConnection extends CustomTabsServiceConnection {
    public static CustomTabsClient session;
    public static CustomTabsSession warmUpClient;
    public static final ReentrantLock lock = new ReentrantLock();

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient session) {
        Intrinsics.checkNotNullParameter(name, "name");
        try {
            session.service.warmup(0L);
        } catch (RemoteException e) {
            // A failed warm-up is ignored.
        }
        CustomTabsConnection.session = session;
        ReentrantLock reentrantLock = lock;
        // The lock makes the check and creation of warmUpClient one step, so concurrent
        // connections create at most one session.
        reentrantLock.lock();
        if (warmUpClient == null) {
            // Re-reads the static field, which another thread may have replaced since the
            // assignment above.
            CustomTabsClient client = CustomTabsConnection.session;
            if (client != null) {
                warmUpClient = client.newSession(null);
            }
        }
        reentrantLock.unlock();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "componentName");
    }
}
