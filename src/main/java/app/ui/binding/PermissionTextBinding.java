/*
 * Wraps a layout made of a single TextView, so bind does no id lookups, and the root and text are
 * that same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
public final class PermissionTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private PermissionTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public static PermissionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists in the class; attachToParent true requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_permission_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionTextBinding bind(@NonNull View rootView) {
    // This guard is needed because casting null does not throw; without it, a null root would be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new PermissionTextBinding((TextView) rootView, text);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
