/*
 * Implements nc0 with three empty callbacks, ignoring every notification.
 */
package unnamed;

public final class NoOpListener implements nc0
{
	@Override
	public final void e() {
	}

	@Override
	public final void j() {
	}

	@Override
	public final void onDestroy() {
	}
}
