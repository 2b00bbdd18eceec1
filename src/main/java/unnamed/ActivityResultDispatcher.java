/*
 * Routes an activity result to the handler for its request code, looking first in this instance's
 * map and then in a process-wide map read under a shared lock; returns false when neither map has
 * one, so the result counts as unhandled.
 */
package unnamed;

import android.content.Intent;

import java.util.HashMap;

public final class ActivityResultDispatcher
implements ActivityResultHandler {
    public static final LockObject lock = new LockObject(6, 0);
    /**
     * Keys must be Integer, because lookups box the int request code.
     */
    public static final HashMap globalHandlers = new HashMap();
    public final HashMap requestHandlers = new HashMap();

    public final boolean dispatchActivityResult(int requestCode, int resultCode, Intent intent) {
        ResultHandler resultHandler = (ResultHandler)this.requestHandlers.get(requestCode);
        if (resultHandler == null) {
            synchronized (lock) {
                resultHandler = (ResultHandler)globalHandlers.get(requestCode);
            }
            if (resultHandler != null) {
                return resultHandler.handle(resultCode, intent);
            }
            return false;
        }
        return resultHandler.handle(resultCode, intent);
    }
}
