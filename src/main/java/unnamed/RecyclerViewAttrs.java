/*
 * Integer constants whose values rise in the same order as their sorted names.
 */
package unnamed;

public abstract class RecyclerViewAttrs {
    public static final int fastScrollEnabled = 2130969075;
    public static final int fastScrollHorizontalThumbDrawable = 2130969076;
    public static final int fastScrollHorizontalTrackDrawable = 2130969077;
    public static final int fastScrollVerticalThumbDrawable = 2130969078;
    public static final int fastScrollVerticalTrackDrawable = 2130969079;
    public static final int layoutManager = 2130969241;
    public static final int recyclerViewStyle;
    public static final int reverseLayout = 2130969556;
    public static final int spanCount = 2130969637;
    public static final int stackFromEnd = 2130969653;

    static {
        // Set here rather than inline, so recyclerViewStyle is no compile-time constant and cannot
        // be a switch case label.
        recyclerViewStyle = 2130969549;
    }
}
