package unnamed;

import android.os.Process;

/**
 * {@link Runnable} that runs its work on a background-priority thread.
 */
public abstract class PriorityRunnable implements Runnable {

  public PriorityRunnable() {}

  @Override final public void run() {
    // The priority stays on the running thread after doWork returns. It is not restored.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    doWork();
  }

  public abstract void doWork();
}
