/*
 * Binds a text-input layout whose root is a `TextInputLayout` containing one `TextInputEditText`.
 * `inflate` builds it from `view_text_input_field` and calls `bind`. `bind` finds the edit text by
 * id and reuses the root as the layout, throwing a `NullPointerException` naming the id if the
 * edit text is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private TextInputFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.textInputEditText = editText;
    this.textInputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, since this view is meant to be placed in a parent; attach
   * is still done by hand after inflating.
   */
  @NonNull
  public static TextInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_input_field, parent, false);
    if (attachToParent) {
      // `parent` must be non-null when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_input_edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is the layout, so `rootView` and `textInputLayout` are the same object. The cast
      // throws if the root is any other view type.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      return new TextInputFieldBinding((TextInputLayout) rootView, editText, inputLayout);
    }
    // Only one lookup can fail, so this always names `text_input_edit_text`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
