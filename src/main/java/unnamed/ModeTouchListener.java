package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.WebDialog;
import com.google.android.material.search.SearchView;

/**
 * Touch listener whose behaviour depends on its mode: mode 0 moves focus to the touched view
 * and lets the touch through, any other mode consumes the touch.
 */
public final class ModeTouchListener implements View.OnTouchListener {

  public final int mode;

  public ModeTouchListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent ev) {
    switch (mode) {
      case 0: {
        int ignored = WebDialog.D;
        // Focus is requested only when the view lacks it. Returning false lets the touch continue
        // to other handlers.
        if (!v.hasFocus()) {
          v.requestFocus();
        }
        return false;
      }
      default: {
        int ignored = SearchView.U;
        // Returning true consumes every touch, so the view's own onTouchEvent does not run.
        return true;
      }
    }
  }
}
