/*
 * Binds the view_navigate_input_field layout, a ConstraintLayout with a down-arrow image, a label,
 * a value text view and a line view. inflate builds the tree and passes it to bind. bind looks up
 * the four children in order and throws a NullPointerException naming the first one missing.
 * getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NavigateInputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView dropdownInputFieldLabel;

  @NonNull
  public final TextView dropdownTextView;

  @NonNull
  public final View line;

  /**
   * Private, so fields are set only from views that bind has already found to be non-null.
   */
  private NavigateInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull TextView dropdownInputFieldLabel,
      @NonNull TextView dropdownTextView, @NonNull View line) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.dropdownInputFieldLabel = dropdownInputFieldLabel;
    this.dropdownTextView = dropdownTextView;
    this.line = line;
  }

  @NonNull
  public static NavigateInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; attaching is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_navigate_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateInputFieldBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that the code after the labelled block can report exactly
    // which view was absent.
    int id;
    missingId: {
      id = R.id.arrow_down;
      // The arrow is checked first, so if it and the label are both missing, only arrow_down
      // appears in the error.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.dropdown_input_field_label;
      TextView dropdownInputFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInputFieldLabel == null) {
        break missingId;
      }

      id = R.id.dropdown_text_view;
      TextView dropdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTextView == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any view class at the line id satisfies the binding.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException at this point.
      return new NavigateInputFieldBinding((ConstraintLayout) rootView, arrowDown,
          dropdownInputFieldLabel, dropdownTextView, line);
    }
    // getResourceName gives a package:type/entry string; a missing label, for example, produces a
    // message ending in id/dropdown_input_field_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received as its root view.
    return rootView;
  }
}
