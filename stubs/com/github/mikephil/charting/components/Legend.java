// Part of a small replacement of MPAndroidChart written for this project.
package com.github.mikephil.charting.components;

/**
 * The legend under a chart: a colour square and a label per pie slice, or per data set with a
 * non-empty label. Its text style comes from ComponentBase; the chart lays it out.
 */
public class Legend extends ComponentBase {
}
