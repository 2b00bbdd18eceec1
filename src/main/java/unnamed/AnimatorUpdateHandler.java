/*
 * Forwards each ValueAnimator frame to one target, with the constructor's kind code choosing both
 * the target's expected type and what the frame does to it: redraw, set a scrim alpha, report a
 * sheet slide offset, scroll a tab strip, or update a text field's animation.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.charts.Chart;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener
{
	public final int kind;
	public final Object target;

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		// Kinds 2 and 4 need an Integer-valued animator, and kind 3 and the default need a
		// Float-valued one, or the casts throw.
		switch (this.kind) {
		case 0:
			((gv3) this.target).invalidateSelf();
			return;
		case 1:
			((Chart) this.target).postInvalidate();
			return;
		case 2:
			((CollapsingToolbarLayout) this.target).setScrimAlpha((Integer) animator.getAnimatedValue());
			return;
		case 3:
			float slideOffset = (Float) animator.getAnimatedValue();
			ig2 callback = ((BottomSheetBehavior) this.target).z;
			if (callback != null) {
				callback.o(slideOffset);
			}
			return;
		case 4:
			((TabLayout) this.target).scrollTo((Integer) animator.getAnimatedValue(), 0);
			return;
		default:
			((TextInputLayout) this.target).M0.p((Float) animator.getAnimatedValue());
		}
	}

	public AnimatorUpdateHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
