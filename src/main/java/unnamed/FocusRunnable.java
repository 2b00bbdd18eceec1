package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for a view that has taken focus. */
public final class FocusRunnable implements Runnable {
  private final View view;
  private final int flags;

  public FocusRunnable(View view, int flags) {
    this.view = view;
    this.flags = flags;
  }

  @Override
  public void run() {
    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, flags);
  }
}
