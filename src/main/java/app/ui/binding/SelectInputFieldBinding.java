package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

/**
 * View Holder class for the layout.
 * Provide access to all views in the layout by field reference.
 */
public final class SelectInputFieldBinding implements ViewBinding {
  /**
   * Reached only through getRoot-less access; bind() casts the root view to LinearLayout.
   */
  private final LinearLayout root;

  public final TextView errorHint;

  public final TextView selectSubtext;

  public final TextView selectText;

  public final TextView selectTitle;

  private SelectInputFieldBinding(LinearLayout root, TextView errorHint,
      TextView selectSubtext, TextView selectText,
      TextView selectTitle) {
    this.root = root;
    this.errorHint = errorHint;
    this.selectSubtext = selectSubtext;
    this.selectText = selectText;
    this.selectTitle = selectTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout, adds it to {@code parent} when {@code attachToParent} is set, and binds
   * its views.
   */
  public static SelectInputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false so that LayoutParams come from parent, then
    // attached by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an already inflated layout; throws {@link NullPointerException} naming the
   * first missing view.
   */
  public static SelectInputFieldBinding bind(View view) {
    // Each lookup assigns id first, so on a null result the break leaves id naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.error_hint;
      // The explicit casts fail with ClassCastException, not the NullPointerException below, if a
      // view has the ID but another type.
      TextView errorHint = (TextView) ViewBindings.findChildViewById(view, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.select_subtext;
      TextView selectSubtext = (TextView) ViewBindings.findChildViewById(view, id);
      if (selectSubtext == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = (TextView) ViewBindings.findChildViewById(view, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (selectTitle == null) {
        break missingId;
      }

      return new SelectInputFieldBinding((LinearLayout) view, errorHint, selectSubtext, selectText,
          selectTitle);
    }
    // The message carries the full resource name of the ID, for example a package-qualified
    // id/error_hint.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
