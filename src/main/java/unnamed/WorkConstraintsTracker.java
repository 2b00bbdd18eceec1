/*
 * Decides whether a work spec may run. A controller blocks the spec when b accepts the spec and c
 * accepts the controller's current tracker value. Blocking controllers are logged, and the spec
 * passes only if none blocks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WorkConstraintsTracker
{
	public final List controllers;

	public final boolean areConstraintsMet(rv4 workSpec) {
		Iterable iterable = this.controllers;
		ArrayList destination = new ArrayList();
		for (Object element : iterable) {
			id0 it = (id0) element;
			boolean result = it.b(workSpec) && it.c(it.a.a());
			if (result) destination.add(element);
		}
		List controllers = (List) destination;
		if (!controllers.isEmpty()) {
			bc2.d()
				.a(hu4.a,
					"Work " + workSpec.a + " constrained by " + t80.s(controllers, null, null, null, um4.f, 31));
		}
		return controllers.isEmpty();
	}

	public WorkConstraintsTracker(yb4 trackers) {
		// Builds seven controllers over trackers a, b, d and c, with c feeding four of them.
		this(0, k80.e(new id0[]{
			new ys(trackers.a, 0),
			new ys(trackers.b),
			new ys(trackers.d, 4),
			new ys(trackers.c, 2),
			new ys(trackers.c, 3),
			new rs2(trackers.c),
			new qs2(trackers.c)
		}));
	}

	public WorkConstraintsTracker(int i, List list) {
		// Only an i of 1 skips the jy0.k call on the list.
		if (i != 1) {
			jy0.k(list, "controllers");
			controllers = list;
		} else {
			controllers = list;
		}
	}
}
