/*
 * Composes several chart renderers into one for a CombinedChart. rebuildRenderers turns the
 * chart's draw order into a list of concrete renderers, one per entry whose data exists. drawData,
 * drawExtras, drawValues and initBuffers forward to each renderer in that list order, so later
 * renderers paint over earlier ones on the canvas. drawHighlighted splits the highlight array per
 * renderer by data index. The chart is held weakly; once it is collected, rebuild yields an empty
 * list and highlighting returns at once.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CombinedChartRenderer extends ChartDataRenderer {
    /**
     * Initial capacity 5 matches the five renderer kinds; the order follows getDrawOrder, not a
     * fixed type order.
     */
    public final ArrayList renderers;
    public final WeakReference chartRef;
    /**
     * Scratch list reused across every renderer and every drawHighlighted call; it is cleared
     * before each renderer is filled.
     */
    public final ArrayList highlightBuffer = new ArrayList();

    public CombinedChartRenderer(CombinedChart combinedChart, RenderAnimator animator, ChartViewport viewport) {
        super(animator, viewport);
        this.renderers = new ArrayList(5);
        this.chartRef = new WeakReference(combinedChart);
        rebuildRenderers();
    }

    /**
     * Clearing first means calling this again replaces the list rather than appending, and kinds
     * whose data is null are left out, so the list can be shorter than the draw order.
     */
    public final void rebuildRenderers() {
        this.renderers.clear();
        CombinedChart chart = (CombinedChart) this.chartRef.get();
        if (chart == null) return;

        // one renderer per draw-order entry whose data is present
        for (DrawOrderType drawType : chart.getDrawOrder()) {
            // The switch depends on DrawOrderType ordinals 0 to 4 meaning bar, bubble, line,
            // candle and scatter; reordering the enum constants changes which renderer is built,
            // and a repeated draw-order entry adds a second renderer of that kind.
            int i = drawType.ordinal();
            switch (i) {
                case 0:
                    if (chart.getBarData() == null) break;
                    this.renderers.add(new BarRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case 1:
                    if (chart.getBubbleData() == null) break;
                    this.renderers.add(new BubbleRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case 2:
                    if (chart.getLineData() == null) break;
                    this.renderers.add(new LineRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case 3:
                    if (chart.getCandleData() == null) break;
                    this.renderers.add(new CandleRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case 4:
                    if (chart.getScatterData() == null) break;
                    this.renderers.add(new ScatterRenderer(chart, mAnimator, mViewPortHandler));
                    break;
            }
        }
    }

    @Override
    public final void drawData(Canvas canvas) {
        Iterator it = this.renderers.iterator();
        while (it.hasNext()) {
            ((ChartDataRenderer) it.next()).drawData(canvas);
        }
    }

    @Override
    public final void drawExtras(Canvas canvas) {
        Iterator it = this.renderers.iterator();
        while (it.hasNext()) {
            ((ChartDataRenderer) it.next()).drawExtras(canvas);
        }
    }

    @Override
    public final void drawHighlighted(Canvas canvas, HighlightEntry[] highlights) {
        SeriesData seriesData;
        Chart chart = (Chart) this.chartRef.get();
        if (chart == null) {
            return;
        }
        Iterator it = this.renderers.iterator();
        while (it.hasNext()) {
            ChartDataRenderer renderer = (ChartDataRenderer) it.next();
            // Each renderer's own data object is looked up so it can be located in the combined
            // data; an unrecognised renderer type leaves seriesData null.
            if (renderer instanceof BarRenderer) {
                seriesData = ((BarRenderer) renderer).mChart.getBarData();
            } else if (renderer instanceof LineRenderer) {
                seriesData = ((LineRenderer) renderer).chart.getLineData();
            } else if (renderer instanceof CandleRenderer) {
                seriesData = ((CandleRenderer) renderer).chart.getCandleData();
            } else if (renderer instanceof ScatterRenderer) {
                seriesData = ((ScatterRenderer) renderer).chart.getScatterData();
            } else if (renderer instanceof BubbleRenderer) {
                seriesData = ((BubbleRenderer) renderer).chart.getBubbleData();
            } else {
                seriesData = null;
            }
            int dataIndex = -1;
            if (seriesData != null) {
                // indexOf gives the position in getAllData(), or -1 if the object is absent, the
                // same value used when seriesData is null.
                dataIndex = ((CombinedSeriesData) chart.getData()).getAllData().indexOf(seriesData);
            }
            this.highlightBuffer.clear();
            for (HighlightEntry highlight : highlights) {
                int index = highlight.dataIndex;
                // Example: if bar data sits at position 0 and line data at 1, a highlight with
                // dataIndex 1 reaches only the line renderer, while one with dataIndex -1 reaches
                // every renderer.
                if (index == dataIndex || index == -1) {
                    this.highlightBuffer.add(highlight);
                }
            }
            // Each renderer gets a fresh, exactly sized array, which is empty when no highlight
            // matched.
            renderer.drawHighlighted(canvas, (HighlightEntry[]) this.highlightBuffer.toArray(new HighlightEntry[this.highlightBuffer.size()]));
        }
    }

    @Override
    public final void drawValues(Canvas canvas) {
        Iterator it = this.renderers.iterator();
        while (it.hasNext()) {
            ((ChartDataRenderer) it.next()).drawValues(canvas);
        }
    }

    @Override
    public final void initBuffers() {
        Iterator it = this.renderers.iterator();
        while (it.hasNext()) {
            ((ChartDataRenderer) it.next()).initBuffers();
        }
    }
}
