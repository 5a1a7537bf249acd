/*
 * Binds the single text view of the clothing recommendation row in
 * R.layout.checklist_item_recommendation, whose root must be a LinearLayout. inflate inflates the
 * layout, attaches it to parent by hand if asked, and passes the root to bind. bind finds the text
 * by id and throws a NullPointerException naming that id if it is absent.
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

public final class ChecklistItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendationText;

  private ChecklistItemRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendationText) {
    this.rootView = rootView;
    this.recommendationText = recommendationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the row's own root rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.checklist_item_recommendation, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // With a single lookup, the only way to reach the throw is a missing
    // check_list_item_clothing_recommendation.
    missingId: {
      id = R.id.check_list_item_clothing_recommendation;
      TextView recommendationText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationText == null) {
        break missingId;
      }

      return new ChecklistItemRecommendationBinding((LinearLayout) rootView, recommendationText);
    }
    // id can only hold check_list_item_clothing_recommendation here, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
