/*
 * Binds one onboarding tutorial page, an image with a title and an info text, to typed references.
 * `bind` takes an already inflated root, which must be a `ConstraintLayout`. It throws a
 * `NullPointerException` naming the first of the three ids that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class OnboardingTutorialPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final TextView tutorialInfo;

  @NonNull
  public final TextView tutorialTitle;

  private OnboardingTutorialPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tutorialImage, @NonNull TextView tutorialInfo,
      @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.tutorialImage = tutorialImage;
    this.tutorialInfo = tutorialInfo;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No `inflate` here; the caller creates the page view, e.g. per page in an adapter, and passes
   * its root.
   */
  @NonNull
  public static OnboardingTutorialPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.onboarding_tutorial_image;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      // `tutorialInfo` and `tutorialTitle` are both `TextView`s, so only these ids tell them
      // apart.
      id = R.id.onboarding_tutorial_info;
      TextView tutorialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialInfo == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws if the root is not a
      // `ConstraintLayout`.
      return new OnboardingTutorialPageBinding((ConstraintLayout) rootView, tutorialImage,
          tutorialInfo, tutorialTitle);
    }
    // `id` is left at the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
