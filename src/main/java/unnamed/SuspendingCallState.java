/*
 * Resume frame for gx.G: resuming stores the result, sets the top bit of label and calls G again;
 * a result that did not suspend comes back wrapped in m30.
 */
package unnamed;

public final class SuspendingCallState extends kf0
{
	public final gx coroutine;
	public Object result;
	public int label;

	public SuspendingCallState(gx owner, jf0 continuation) {
		super(continuation);
		coroutine = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label = this.label | (1 << 31);
		Object object =
				this.coroutine.G(null, 0, 0L, this);
		return object == lg0.COROUTINE_SUSPENDED ? object : new m30(object);
	}
}
