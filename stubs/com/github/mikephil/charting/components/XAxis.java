// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.components;

/** The horizontal axis of bar and line charts; its labels sit above or below the content area. */
public class XAxis extends AxisBase {
    /** Which side of the content area the labels and the axis line are on. */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Degrees the labels are turned by, clockwise; negative turns them anticlockwise. */
    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }
}
