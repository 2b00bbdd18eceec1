/*
 * Completion handle for a thread that may be parked: completing it unparks that owner thread,
 * except when completion already runs on the owner itself.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class BlockingCompletion extends q
{
	public final Thread owner;
	public final q21 continuation;

	@Override
	public final void v(Object value) {
		Thread result = Thread.currentThread();
		if (!jy0.b(result, owner)) { // wake the blocked thread unless completion runs on it
			LockSupport.unpark(owner);
		}
	}

	public BlockingCompletion(dg0 context, Thread thread, q21 eventLoop) {
		super(context, true);
		owner = thread;
		continuation = eventLoop;
	}
}
