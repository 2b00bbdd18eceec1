/*
 * Hides the soft keyboard for a view and moves focus onto that view or a nearby one; both methods
 * do nothing when the view is null.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardHelper
extends BaseHelper {
    public final View view;

    public SoftKeyboardHelper(View view) {
        this.view = view;
    }

    @Override
    public void hideKeyboard() {
        // The view's window token tells the input method service which window's keyboard to hide,
        // and flag 0 asks for no extra hide behaviour.
        View view = this.view;
        if (view != null) {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void focusView() {
        View view = this.view;
        if (view == null) {
            return;
        }
        View target;
        // A view that is neither in edit mode nor a text editor does not take focus itself; the
        // view already focused in its hierarchy is used instead, and failing that the content
        // root.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            target = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            target = view;
        }
        if (target == null) {
            target = view.getRootView().findViewById(android.R.id.content);
        }
        // The FocusRunnable is posted only to a target whose window has focus, and it runs later
        // on that view's message queue.
        if (target != null && target.hasWindowFocus()) {
            target.post(new FocusRunnable(target, 0));
        }
    }
}
