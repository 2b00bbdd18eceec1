/*
 * Attaches an exception to a cause as suppressed, using Throwable.addSuppressed on API 19 or later
 * and the superclass fallback otherwise; both arguments must be non-null.
 */
package unnamed;

public class ThrowableAddingHandler
extends ThrowableHandler {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        CategoryUtils.checkParam(cause, "cause");
        CategoryUtils.checkParam(exception, "exception");
        Integer sdkInt = BuildVersion.sdkInt;
        // An unknown version is treated as supporting addSuppressed.
        boolean bl = sdkInt == null || sdkInt >= 19;
        if (bl) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
