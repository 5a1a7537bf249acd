/*
 * Binds the single text view of the clothing requirement row in
 * R.layout.checklist_item_requirement, whose root must be a LinearLayout. inflate inflates the
 * layout, attaches it to parent by hand if asked, and hands the root to bind. bind finds the
 * requirement text by id and throws a NullPointerException naming the id when the text is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class ChecklistItemRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requirementText;

  private ChecklistItemRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requirementText) {
    this.rootView = rootView;
    this.requirementText = requirementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row root rather than parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.checklist_item_requirement, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemRequirementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The block holds one lookup, so a break here always means
    // check_list_item_clothing_requirement was not found.
    missingId: {
      id = R.id.check_list_item_clothing_requirement;
      TextView requirementText = ViewBindings.findChildViewById(rootView, id);
      if (requirementText == null) {
        break missingId;
      }

      return new ChecklistItemRequirementBinding((LinearLayout) rootView, requirementText);
    }
    // id can only be check_list_item_clothing_requirement at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
