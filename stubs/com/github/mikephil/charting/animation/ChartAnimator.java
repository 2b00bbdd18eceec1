// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.animation;

/**
 * The animation phases renderers scale their drawing by: phase x is the share of entries drawn,
 * phase y the share of each value's height. No caller animates a chart, so both stay at 1 (all
 * drawn, full height).
 */
public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
