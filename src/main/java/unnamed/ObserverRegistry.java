/*
 * Relays lifecycle start, stop and destroy events to a set of listeners. The constructor
 * subscribes the registry to its lifecycle, each event handler calls the matching method on every
 * registered listener, and the destroy handler also unsubscribes the registry. A newly added
 * listener is first told the current state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Iterator;

public final class ObserverRegistry implements LifecycleListenerRegistry, LifecycleObserver
{
	/**
	 * A HashSet, so a listener added twice is stored once, though each add still replays the
	 * current state to it.
	 */
	public final HashSet observers;
	public final Lifecycle lifecycle;

	public ObserverRegistry(Lifecycle lifecycle)
	{
		observers = new HashSet();
		this.lifecycle = lifecycle;
		lifecycle.addObserver(this);
	}

	@Override
	public final void removeObserver(LifecycleListener observer)
	{
		observers.remove(observer);
	}

	@Override
	public final void addObserver(LifecycleListener observer)
	{
		observers.add(observer);
		Lifecycle lifecycle = this.lifecycle;
		LifecycleState state = lifecycle.getCurrentState();
		// Enum order decides the replay: DESTROYED gives onDestroy, any state before STARTED gives
		// onStop, and STARTED or later gives onStart.
		if(state == LifecycleState.DESTROYED)
		{
			observer.onDestroy();
		}
		else if(lifecycle.getCurrentState().compareTo(LifecycleState.STARTED) < 0)
		{
			observer.onStop();
		}
		else
		{
			observer.onStart();
		}
	}

	@OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
	public void onDestroy(@NonNull LifecycleOwner owner)
	{
		Iterator iterator = CollectionUtil.snapshot(observers).iterator();
		while(iterator.hasNext())
		{
			((LifecycleListener) iterator.next()).onDestroy();
		}
		owner.getLifecycle().removeObserver(this);
	}

	@OnLifecycleEvent(LifecycleEvent.ON_START)
	public void onStart(@NonNull LifecycleOwner owner)
	{
		Iterator iterator = CollectionUtil.snapshot(observers).iterator();
		while(iterator.hasNext())
		{
			((LifecycleListener) iterator.next()).onStart();
		}
	}

	@OnLifecycleEvent(LifecycleEvent.ON_STOP)
	public void onStop(@NonNull LifecycleOwner owner)
	{
		Iterator iterator = CollectionUtil.snapshot(observers).iterator();
		while(iterator.hasNext())
		{
			((LifecycleListener) iterator.next()).onStop();
		}
	}
}
