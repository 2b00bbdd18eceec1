// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries with its colours and value text style. The list is kept, not copied,
 * so entries changed in place show on the next draw.
 */
public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    private static final int DEFAULT_COLOR = Color.rgb(140, 180, 230);

    private final List<E> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(List.of(DEFAULT_COLOR));
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private Typeface valueTypeface;

    protected DataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label == null ? "" : label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Entries (or stack parts) take these colours in turn, starting again after the last. */
    public void setColors(List<Integer> colors) {
        this.colors = colors == null || colors.isEmpty()
                ? new ArrayList<>(List.of(DEFAULT_COLOR)) : new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) list.add(c);
        setColors(list);
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    /** Makes color the only colour. */
    public void setColor(int color) {
        colors = new ArrayList<>(List.of(color));
    }

    @Override
    public int getColor(int index) {
        return colors.get(Math.floorMod(index, colors.size()));
    }

    /** No caller moves a data set to the right axis, so every one plots against the left axis. */
    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    /** In dp; converted to pixels when drawn. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }
}
