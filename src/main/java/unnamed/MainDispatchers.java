package unnamed;

/**
 * Picks the default {@link Delay}: the main dispatcher when the
 * "kotlinx.coroutines.main.delay" property is set and it supports delays,
 * otherwise the fallback executor.
 */
public abstract class MainDispatchers {

  public static final Delay mainDispatcher;

  static {
    int processors = SystemProps.availableProcessors;
    String property = null;
    try {
      property = System.getProperty("kotlinx.coroutines.main.delay");
    } catch (SecurityException e) {
      // Property not readable; treated as unset.
    }
    Delay delay;
    // Boolean.parseBoolean accepts only "true", in any case. Any other value uses the fallback
    // executor.
    if (property != null && Boolean.parseBoolean(property)) {
      SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
      MainDispatcher main = MainDispatcherLoader.dispatcher;
      main.getImmediate();
      if (main instanceof Delay) {
        delay = (Delay) main;
      } else {
        delay = DefaultDelayExecutor.INSTANCE;
      }
    } else {
      delay = DefaultDelayExecutor.INSTANCE;
    }
    mainDispatcher = delay;
  }
}
