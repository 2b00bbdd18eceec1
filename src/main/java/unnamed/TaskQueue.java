/*
 * Collects pending si1 tasks behind a lock. drain() marks the queue as drained, runs every pending
 * task on the calling thread while it holds the lock, and then empties the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public boolean drained;
    public final Executor executor;
    public final Object lock;
    public final ArrayList pending;

    public TaskQueue(la0 executor, qa0 callback) {
        jy0.k(executor, "executor");
        this.executor = executor;
        this.lock = new Object();
        this.pending = new ArrayList<>();
    }

    public final void drain() {
        synchronized (this.lock) {
            this.drained = true;
            Iterator it2 = this.pending.iterator();
            while (it2.hasNext()) {
                ((si1) it2.next()).invoke();
            }
            // The list is cleared after the loop rather than during it, which avoids a
            // ConcurrentModificationException from the iterator.
            this.pending.clear();
        }
    }
}
