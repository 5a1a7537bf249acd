/*
 * Binds the country picker field: a label, a flag image and the dropdown text, all required
 * children of a LinearLayout root. Both inflate variants lead to bind, which checks the children
 * in the order label, flag, dropdown and stops at the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.view_country_input_field (country picker field).
 */
public final class CountryInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView dropdownText;

  private CountryInputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull ImageView flag, @NonNull TextView dropdownText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.flag = flag;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryInputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the view given to bind is always the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.view_country_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryInputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.dropdown_text;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new CountryInputFieldBinding((LinearLayout) rootView, labelText, flag, dropdownText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
