/*
 * Binds a dialog body with a description text and a checkbox under a LinearLayout root. It offers
 * only the three-argument inflate. bind checks the description before the checkbox, so a layout
 * missing both reports the description's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of the daily seat-check dialog (R.layout.dialog_daily_check_list): the numbered check text
 * and the "don't show again" checkbox.
 */
public final class DailyCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CheckBox checkbox;

  private DailyCheckListBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout's root
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_daily_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when either check fails, the throw below reads the
    // id of the view that was not found; the nested ifs do what a labeled block does in the
    // neighbouring bindings.
    int id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText != null) {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox != null) {
        return new DailyCheckListBinding((LinearLayout) rootView, descriptionText, checkbox);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
