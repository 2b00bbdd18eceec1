/*
 * When a task completes, removes its TaskCompletionSource from the pending collection of one of
 * three holder types, chosen by kind. Kind 0 selects a connection holder, 1 a binding holder, and
 * any other value a service holder. Each removal runs under that holder's own lock, so it cannot
 * interleave with other code synchronized on the same lock.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRemovalListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final TaskCompletionSource completionSource;

    /**
     * obj must be the holder type that matches i, or onComplete throws ClassCastException.
     */
    public TaskRemovalListener(Object obj, TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.target = obj;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                ConnectionTaskHolder connectionHolder = (ConnectionTaskHolder) this.target;
                TaskCompletionSource taskCompletionSource = this.completionSource;
                synchronized (connectionHolder.lock) {
                    connectionHolder.pendingSources.remove(taskCompletionSource);
                }
                return;
            case 1:
                BindingTaskHolder bindingHolder = (BindingTaskHolder) this.target;
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                synchronized (bindingHolder.lock) {
                    bindingHolder.pendingSources.remove(taskCompletionSource2);
                }
                return;
            default:
                ServiceTaskHolder serviceHolder = (ServiceTaskHolder) this.target;
                TaskCompletionSource taskCompletionSource3 = this.completionSource;
                synchronized (serviceHolder.lock) {
                    serviceHolder.pendingSources.remove(taskCompletionSource3);
                }
                return;
        }
    }
}
