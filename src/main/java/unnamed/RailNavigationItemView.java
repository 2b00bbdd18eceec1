package unnamed;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Navigation rail item view.
 */
public final class RailNavigationItemView extends NavigationBarItemView {

  @Override
  public final int getItemLayoutResId() {
    return Layouts.mtrl_navigation_rail_item;
  }

  @Override
  public final int getItemDefaultMarginResId() {
    return Dimens.mtrl_navigation_rail_icon_margin;
  }

  // With an unspecified height, the item is at least as tall as the given size.
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // Under UNSPECIFIED the spec size is only a hint, so the taller of the hint and the measured
    // height wins.
    if (heightMode == MeasureSpec.UNSPECIFIED) {
      int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
      // The measured width keeps its state bits. The height is passed as a plain size.
      setMeasuredDimension(
          getMeasuredWidthAndState(), Math.max(getMeasuredHeight(), parentHeight));
    }
  }

  protected RailNavigationItemView() {
    super(null);
  }
}
