/*
 * Passes each exception, together with its context, to ContextUtils and returns true to mark it
 * handled.
 */
package unnamed;

public class ExceptionHandler
extends BaseHandler {
    @Override
    public final boolean handleException(Throwable cause) {
        ContextUtils.handleCoroutineException(this.context, cause);
        return true;
    }

    protected ExceptionHandler() {
        super(null, false);
    }
}
