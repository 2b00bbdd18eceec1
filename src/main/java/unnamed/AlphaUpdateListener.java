/*
 * Fades a fast scroller's thumb and track together: on each animation frame it scales the animated
 * float by 255, uses that as the alpha of both drawables and redraws the RecyclerView.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final FastScroller scroller;

    public AlphaUpdateListener(FastScroller scroller)
    {
        this.scroller = scroller;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // The int cast truncates, so an animated value of 0.5 gives 127 rather than 128.
        int floatValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        FastScroller scroller = this.scroller;
        scroller.thumbDrawable.setAlpha(floatValue);
        scroller.trackDrawable.setAlpha(floatValue);
        scroller.recyclerView.invalidate();
    }
}
