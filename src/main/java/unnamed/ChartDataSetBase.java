/*
 * Base list-backed data set whose draw and visibility flags start true, with a line width of
 * ChartUtils.convertDpToPixel(0.5f) and a circle radius of 2.5.
 */
package unnamed;

import android.graphics.Color;

import java.util.List;

public abstract class ChartDataSetBase extends ListDataSet {
    public final boolean isDrawEnabled;
    public final boolean isVisible;
    public float lineWidthFactor;
    public float circleRadius;


    public ChartDataSetBase(List list) {
        super(list);
        this.isDrawEnabled = true;
        this.isVisible = true;
        this.lineWidthFactor = 0.5f;
        this.lineWidthFactor = ChartUtils.convertDpToPixel(0.5f);
        Color.rgb(140, 234, 255);
        this.circleRadius = 2.5f;
    }
}
