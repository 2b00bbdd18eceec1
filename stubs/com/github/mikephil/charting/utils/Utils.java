// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Size helpers shared by the charts. */
public final class Utils {
    private Utils() {
    }

    /** Pixels for {@code dp} on this device (the system display metrics' density). */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
