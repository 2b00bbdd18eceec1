/*
 * Callback that receives either a failure throwable or a ResultValue, through separate abstract
 * methods.
 */
package unnamed;

public abstract class ResultCallback {
    public abstract void onError(Throwable error);

    public abstract void onValue(ResultValue value);
}
