// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

/** One data point: its position x and its value y. */
public class Entry {
    private final float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
