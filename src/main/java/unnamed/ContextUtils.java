package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.viewbinding.ViewBindings;

/** View and bundle lookups shared by the view bindings and the screens. */
public final class ContextUtils {
  private ContextUtils() {}

  /** The view with this id in the hierarchy under root, root included, or null. */
  @Nullable
  public static <T extends View> T findChildViewById(int id, @NonNull View root) {
    return ViewBindings.findChildViewById(root, id);
  }

  @Nullable
  public static <T extends View> T findChildView(int id, @NonNull View root) {
    return ViewBindings.findChildViewById(root, id);
  }

  @Nullable
  public static <T extends View> T findViewById(int id, @NonNull View root) {
    return ViewBindings.findChildViewById(root, id);
  }

  @Nullable
  public static <T extends Parcelable> T getParcelable(@Nullable Bundle bundle, @NonNull String key, @NonNull Class<T> clazz) {
    return bundle == null ? null : BundleCompat.getParcelable(bundle, key, clazz);
  }
}
