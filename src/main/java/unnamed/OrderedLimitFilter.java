/*
 * Mode-coded class with several roles. When built from k73 (mode 5), it is a child filter that
 * keeps at most limit children inside the n34 range, ordered by the dw1 comparator in target, and
 * passes each result to the inner n35 of the n34. In that role, i filters a whole snapshot and l
 * updates one child while keeping the window full. When built from a bottom or side sheet behavior
 * (modes 2 and 3), setOffset records an offset and posts the stored Runnable once. The other
 * constructors only seed fields.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class OrderedLimitFilter implements jt2
{
	public int mode;

	public Object callbackRef; // bottom-sheet: Runnable

	public Object target; // bottom-sheet: BottomSheetBehavior
	public boolean started;
	public int limit;

	@Override
	public final gw1 a(gw1 snap, ht2 node) {
		return snap;
	}

	public final yz4 build() {
		// kd.c receives the message and whether callbackRef is set; callbackRef must hold a ve3
		// and target a p71[], set through the public fields.
		kd.c("execute parameter required", (ve3) callbackRef != null);
		return new yz4(this, (p71[]) target, started, limit);
	}

	public final void setOffset(int offset) {
		switch (this.mode) {
		// An offset is recorded only while the sheet view is still reachable through l0; started
		// is never cleared here, so later calls only update limit without posting again.
		case 2:
			if (((BottomSheetBehavior) this.target).l0 != null && ((BottomSheetBehavior) this.target).l0.get()
					!= null) {
				this.limit = offset;
				if (!this.started) {
					View bottomSheet = (View) ((BottomSheetBehavior) this.target).l0.get();
					Runnable runnable = (Runnable) this.callbackRef;
					WeakHashMap cache = gm4.a;
					bottomSheet.postOnAnimation(runnable);
					this.started = true;
				}
			}
			return;
		// Every mode other than 2 treats target as a SideSheetBehavior.
		default:
			if (((SideSheetBehavior) this.target).G != null && ((SideSheetBehavior) this.target).G.get()
					!= null) {
				this.limit = offset;
				if (!this.started) {
					View sheet = (View) ((SideSheetBehavior) this.target).G.get();
					Runnable runnable = (Runnable) this.callbackRef;
					WeakHashMap cache = gm4.a;
					sheet.postOnAnimation(runnable);
					this.started = true;
				}
			}
		}
	}

	@Override
	public final n35 h() {
		return (n35) ((n34) callbackRef).a;
	}

	@Override
	public final gw1 i(gw1 oldSnap, gw1 newSnap, l40 events) {
		ht2 node = newSnap.a;
		gw1 filtered;
		// A node that is k() or empty yields an empty snapshot ordered by target's comparator.
		if (!node.k() && !node.isEmpty()) {
			filtered = new gw1(node.f(f01.e), newSnap.c, newSnap.b);
			Iterator itr;
			qp2 start;
			qp2 end;
			int dir;
			// started selects the opposite walk: the iterator from w() or a c62 over snap.b,
			// swapped bounds, and dir -1 to negate every comparison.
			if (this.started) {
				newSnap.a();
				if (zl1.l(newSnap.b, gw1.d)) itr = node.w();
				else itr = new c62(newSnap.b.a.w(), 1);
				n34 range = (n34) this.callbackRef;
				start = (qp2) range.d;
				end = (qp2) range.c;
				dir = -1;
			} else {
				itr = newSnap.iterator();
				n34 range = (n34) this.callbackRef;
				start = (qp2) range.c;
				end = (qp2) range.d;
				dir = 1;
			}
			boolean done = false;
			int count = 0;
			// done flips once a child reaches start and never resets; a child is kept only while
			// fewer than limit are kept and it is not past end. Example with limit 2, children A B
			// C D and range B to D walked forward: A is removed, B and C are kept, and D is
			// removed because count is 2.
			while (itr.hasNext()) {
				qp2 child = (qp2) itr.next();
				if (!done && ((dw1) this.target).compare(start, child) * dir <= 0) done = true;
				boolean isInRange = done && count < this.limit && ((dw1) this.target).compare(child, end) * dir <= 0;
				if (isInRange) count++;
				else filtered = filtered.r(child.a, f01.e);
			}
		} else filtered = new gw1(f01.e, (dw1) this.target);
		((n35) ((n34) this.callbackRef).a).i(oldSnap, filtered, events);
		return filtered;
	}

	@Override
	public final boolean j() {
		return true;
	}

	@Override
	public final dw1 k() {
		return (dw1) this.target;
	}

	@Override
	public final gw1 l(gw1 snap, t40 childKey, ht2 node, kz2 path, it2 childSource, l40 events) {
		// Children outside the n34 range are treated as f01.e, the value that is also written for
		// removed children.
		boolean inView = ((n34) this.callbackRef).n(new qp2(childKey, node));
		ht2 value = inView ? node : f01.e;
		if (snap.a.d(childKey).equals(value)) {
			return snap; // nothing has changed
		}
		ht2 children = snap.a;
		// While the window holds fewer than limit children there is room, so the inner filter
		// applies the change directly.
		if (children.m() < this.limit) {
			return ((n35) ((n34) this.callbackRef).a).l(snap, childKey, value, path, childSource, events);
		}

		kj4.c(children.m() == this.limit);
		qp2 newChild = new qp2(childKey, value);
		qp2 windowBoundary;
		// windowBoundary is the edge child the window would give up: u() when started and s()
		// otherwise, read from snap.b unless that equals gw1.d, and null if children is not an
		// x40.
		if (this.started) {
			if (children instanceof x40) {
				snap.a();
				if (zl1.l(snap.b, gw1.d)) {
					t40 boundaryKey = (t40) ((x40) children).a.u();
					windowBoundary = new qp2(boundaryKey, children.d(boundaryKey));
				} else {
					windowBoundary = (qp2) snap.b.a.u();
				}
			} else {
				windowBoundary = null;
			}
		} else {
			if (children instanceof x40) {
				snap.a();
				if (zl1.l(snap.b, gw1.d)) {
					t40 boundaryKey = (t40) ((x40) children).a.s();
					windowBoundary = new qp2(boundaryKey, children.d(boundaryKey));
				} else {
					windowBoundary = (qp2) snap.b.a.s();
				}
			} else {
				windowBoundary = null;
			}
		}

		boolean isInRange = ((n34) this.callbackRef).n(newChild);

		boolean actuallyInWindow = children.n(childKey);
		// A new child enters only if it is non-empty, in range and ordered no later than the
		// boundary; it then replaces the boundary, so the count stays at limit.
		if (!actuallyInWindow) {
			if (value.isEmpty() || !isInRange) return snap;

			Comparator comparator = (dw1) this.target;
			boolean shouldAdd;
			int c;
			if (this.started) c = comparator.compare(newChild, windowBoundary);
			else c = comparator.compare(windowBoundary, newChild);
			shouldAdd = c >= 0;
			if (shouldAdd) {
				// Events are recorded only when events is non-null; the snapshot changes either
				// way.
				if (events != null) {
					t40 key = windowBoundary.a;
					gw1 range = gw1.q(windowBoundary.b);
					events.a(new o20(a21.CHILD_REMOVED, range, key, null));

					t40 key2 = childKey;
					gw1 range2 = gw1.q(value);
					events.a(new o20(a21.CHILD_ADDED, range2, key2, null));
				}
				snap = snap.r(childKey, value);
				snap = snap.r(windowBoundary.a, f01.e);
			} else {
				return snap; // do nothing, since the node is outside the end of our range
			}
		} else {
			ht2 oldValue = children.d(childKey);

			boolean shouldAdd;
			t40 nextKey;
			// Finds the next outside candidate past the boundary, skipping the changed key and
			// keys already in the window; if none is found, c is 1, so an in-range non-empty
			// change is always kept.
			do {
				windowBoundary =
						childSource.b((dw1) this.target, windowBoundary, this.started);
				if (windowBoundary == null) break;
				nextKey = windowBoundary.a;
			} while (nextKey.equals(childKey) || children.n(nextKey));

			int c;
			if (windowBoundary == null) c = 1;
			else {
				Comparator comparator = (dw1) this.target;
				if (this.started) c = comparator.compare(newChild, windowBoundary);
				else c = comparator.compare(windowBoundary, newChild);
			}
			shouldAdd = isInRange && !value.isEmpty() && c >= 0;
			if (shouldAdd) {
				// This is like changing an existing node so the new child needs to fill
				// the removed node's slot
				if (events != null) {
					gw1 range = gw1.q(value);
					gw1 range2 = gw1.q(oldValue);
					events.a(new o20(a21.CHILD_CHANGED, range, childKey, range2));
				}
				snap = snap.r(childKey, value);
			} else {
				// The child leaves, and the candidate refills its slot only if the candidate lies
				// in range, so the window can end one short.
				if (events != null) {
					gw1 range = gw1.q(oldValue);
					events.a(new o20(a21.CHILD_REMOVED, range, childKey, null));
				}
				snap = snap.r(childKey, f01.e);

				boolean addition = windowBoundary != null && ((n34) this.callbackRef).n(windowBoundary);
				if (addition) {
					if (events != null) {
						t40 node2 = windowBoundary.a;
						gw1 range = gw1.q(windowBoundary.b);
						events.a(new o20(a21.CHILD_ADDED, range, node2, null));
					}
					snap = snap.r(windowBoundary.a, windowBoundary.b);
				}
			}
		}
		return snap;
	}

	/**
	 * started is the inverse of params.i(), and a limit that was never set makes construction
	 * fail.
	 */
	public OrderedLimitFilter(k73 params) {
		mode = 5;
		callbackRef = new n34(params);
		target = params.g;
		if (params.f()) {
			limit = params.a;
			started = !params.i();
		} else throw new IllegalArgumentException("Cannot get limit if limit has not been set");
	}

	public OrderedLimitFilter(BottomSheetBehavior behavior) {
		mode = 2;
		target = behavior;
		callbackRef = new ya4(this, 26);
	}

	public OrderedLimitFilter(BottomSheetBehavior behavior, int flags) {
		this(behavior);
	}

	public OrderedLimitFilter(SideSheetBehavior behavior) {
		mode = 3;
		target = behavior;
		callbackRef = new ma0(this, 27);
	}

	public OrderedLimitFilter(Application application) {
		mode = 4;
		callbackRef = new ArrayList();
		limit = 0;
		target = application.getApplicationContext();
	}

	public OrderedLimitFilter(int flags) {
		mode = 1;
		started = true;
		limit = 0;
	}
}
