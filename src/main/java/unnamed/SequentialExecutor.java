package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * Executor ensuring that all Runnables submitted are executed in order, using the provided Executor,
 * and sequentially such that no two will ever be running at the same time.
 *
 * Tasks submitted to {@link #execute(Runnable)} are executed in FIFO order.
 */
public final class SequentialExecutor implements Executor {

  public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());

  public final Executor delegate;
  public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();
  // 1 = idle, 2 = queuing, 3 = queued, 4 = running
  public int state = 1;
  public long runCount = 0; // incremented every time the worker is run

  public final SequentialTask worker = new SequentialTask(this, 0);

  /** Creates a SequentialExecutor. Tasks are executed using {@code executor}. */
  public SequentialExecutor(Executor executor) {
    Checks.checkNotNull(executor);
    this.delegate = executor;
  }

  @Override
  public final void execute(final Runnable task) {
    Checks.checkNotNull(task);
    final Runnable submittedTask;
    final long oldRunCount;
    synchronized (queue) {
      // If the worker is already running or queued, it will pick up the task.
      if (state == 4 || state == 3) {
        queue.add(task);
        return;
      }

      // The run count is saved so that a worker run that finishes after submission can be detected
      // at the end.
      oldRunCount = runCount;
      // Only this first task is wrapped. Tasks added while the worker is queued or running go in
      // as they are.
      submittedTask =
          new SequentialTask(this, task);
      queue.add(submittedTask);
      state = 2;
    }

    try {
      delegate.execute(worker);
    } catch (RuntimeException | Error t) {
      synchronized (queue) {
        // Removal is tried only while the worker has not started draining. If the task is removed,
        // it will never run, so the error is thrown.
        boolean removed = (state == 1 || state == 2) && queue.removeLastOccurrence(submittedTask);
        // A rejected task that was already taken from the queue has run; ignore the rejection.
        if (!(t instanceof RejectedExecutionException) || removed) {
          throw t;
        }
      }
      return;
    }

    // A worker that has already started moves the state past queuing, and then nothing more is
    // needed here.
    boolean alreadyMarkedQueued = state != 2;
    if (alreadyMarkedQueued) {
      // The worker has already moved the state on from queuing.
      return;
    }

    synchronized (queue) {
      // Only mark as queued if the worker has not run since the task was submitted.
      if (runCount == oldRunCount && state == 2) {
        // Later submissions see this state and just enqueue without starting another worker.
        state = 3;
      }
    }
  }

  @Override
  public final String toString() {
    return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
  }

}
