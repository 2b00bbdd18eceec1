// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.components;

/** A short text in the chart's bottom-right corner; an empty text draws nothing. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
