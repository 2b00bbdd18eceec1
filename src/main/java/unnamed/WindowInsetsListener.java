/*
 * Callback given a view, its insets and initial padding; it returns insets.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {

  WindowInsetsState onApplyWindowInsets(
      View view, WindowInsetsState insets, RelativePadding initialPadding);
}
