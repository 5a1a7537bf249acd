/*
 * Binds a password input layout, whose root is a material TextInputLayout, to the
 * TextInputEditText inside it. inflate builds the tree from the layout resource and passes its
 * root to bind. bind finds the edit text by id and reuses the root as inputLayout, so inputLayout
 * and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewPasswordInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  private ViewPasswordInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.input = textInputEditText;
    this.inputLayout = textInputLayout;
  }

  @NonNull
  public static ViewPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Inflating with attachToRoot false keeps the
    // inflated root, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.view_password_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // Reached only once the edit text is found; the cast throws ClassCastException if the root
      // is not a TextInputLayout.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new ViewPasswordInputBinding((TextInputLayout) rootView, textInputEditText,
          textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }
}
