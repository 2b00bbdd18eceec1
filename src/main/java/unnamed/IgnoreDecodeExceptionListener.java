package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.OnPartialImageListener;

/**
 * An {@link OnPartialImageListener} that never accepts a partially decoded image.
 */
public final class IgnoreDecodeExceptionListener implements OnPartialImageListener {

  /**
   * Always returns {@code false}, so an incomplete decode is aborted.
   */
  @Override
  public final boolean onPartialImage(ImageDecoder.DecodeException e) {
    // Returning false makes ImageDecoder throw the DecodeException instead of producing a partial
    // image.
    return false;
  }
}
