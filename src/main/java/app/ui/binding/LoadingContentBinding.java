/*
 * Binds the view_loading_content layout, rooted in a ConstraintLayout. It exposes a retry
 * InfoCard, a text view, a Lottie progress animation and two guidelines. inflate builds the tree
 * and delegates to bind. bind casts the root, then checks five children in order, and throws a
 * NullPointerException naming the first one missing. The root is exposed twice, as the container
 * field and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LoadingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final InfoCard loadingContentRetry;

  @NonNull
  public final TextView loadingContentText;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final Guideline progressEndGuideline;

  @NonNull
  public final Guideline progressStartGuideline;

  /**
   * container and rootView receive the same object from bind, so both references point at the
   * layout root.
   */
  private LoadingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull InfoCard loadingContentRetry,
      @NonNull TextView loadingContentText, @NonNull LottieAnimationView lottieProgress,
      @NonNull Guideline progressEndGuideline, @NonNull Guideline progressStartGuideline) {
    this.rootView = rootView;
    this.container = container;
    this.loadingContentRetry = loadingContentRetry;
    this.loadingContentText = loadingContentText;
    this.lottieProgress = lottieProgress;
    this.progressEndGuideline = progressEndGuideline;
    this.progressStartGuideline = progressStartGuideline;
  }

  @NonNull
  public static LoadingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists; with attachToParent false the parent only supplies
    // layout parameters, and with true it must be non-null for the manual add below.
    View root = inflater.inflate(R.layout.view_loading_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingContentBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when all children are present.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.loading_content_retry;
      // The retry view must be an InfoCard; another view class at this id fails with
      // ClassCastException instead of the missing-view error.
      InfoCard loadingContentRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadingContentRetry == null) {
        break missingId;
      }

      id = R.id.loading_content_text;
      TextView loadingContentText = ViewBindings.findChildViewById(rootView, id);
      if (loadingContentText == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      // Resolved as a LottieAnimationView, so the layout must declare that class or a subclass at
      // lottie_progress.
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // Guidelines are ordinary views here, so each must carry its id in the layout or binding
      // stops at this step.
      id = R.id.progress_end_guideline;
      Guideline progressEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressEndGuideline == null) {
        break missingId;
      }

      // The start guideline is checked after the end one, so if both are missing the message names
      // progress_end_guideline.
      id = R.id.progress_start_guideline;
      Guideline progressStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressStartGuideline == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as container, since both are the same
      // ConstraintLayout.
      return new LoadingContentBinding((ConstraintLayout) rootView, container, loadingContentRetry,
          loadingContentText, lottieProgress, progressEndGuideline, progressStartGuideline);
    }
    // Uses the resources of the root view to turn the failed id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
