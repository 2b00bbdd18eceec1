// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.utils;

/** Ready-made colour lists for data sets; data sets cycle through them by index. */
public final class ColorTemplate {
    private ColorTemplate() {
    }

    /** Material design 500 shades: blue, red, green, amber, purple, teal, orange, indigo. */
    public static final int[] MATERIAL_COLORS = {
            0xFF2196F3, 0xFFF44336, 0xFF4CAF50, 0xFFFFC107,
            0xFF9C27B0, 0xFF009688, 0xFFFF9800, 0xFF3F51B5,
    };

    /** Bright, clearly distinct colours. */
    public static final int[] COLORFUL_COLORS = {
            0xFFE53935, 0xFF1E88E5, 0xFFFDD835, 0xFF43A047, 0xFF8E24AA, 0xFFFB8C00,
    };
}
