package unnamed;

/**
 * Defines time-delay for coroutines.
 */
public interface Delay {
  /**
   * Schedules resume of continuation after the given delay.
   */
  void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation);

  /**
   * Runs the runnable in the given context after the given delay and returns a handle to it.
   */
  TimeoutHandle invokeOnTimeout(long timeMillis, Runnable runnable, ExecutionContext context);
}
