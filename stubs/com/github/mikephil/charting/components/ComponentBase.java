// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

/** What every chart component (axes, legend, description) has: an on/off switch and its text style. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private Typeface typeface;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    /** A disabled component is not drawn and takes no room. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** null draws with the default typeface. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** The text size in dp. */
    public float getTextSize() {
        return textSize;
    }

    /** Sets the text size in dp; it is converted to pixels when drawn. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Puts this component's typeface, size (in pixels) and colour on paint. */
    public void applyTextStyle(Paint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(Utils.convertDpToPixel(textSize));
        paint.setColor(textColor);
    }
}
