/*
 * Inflates or wraps the feedback dialog layout: three star buttons, a comment field with its
 * text-input layout, and the frame around them, all under a LinearLayout root. inflate hands the
 * inflated root to bind, which looks the six children up in order and throws with the name of the
 * first missing one. Only the three-argument inflate exists, so callers always state the parent
 * and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentFrame;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputEditText feedbackRatingComment;

  /**
   * star1 to star3 are bound from button_star_1 to button_star_3. bind looks up all three stars
   * before any comment view.
   */
  @NonNull
  public final MaterialButton star1;

  @NonNull
  public final MaterialButton star2;

  @NonNull
  public final MaterialButton star3;

  /**
   * The three stars are passed last and by position. Because all are MaterialButton, reordering
   * them in the call from bind would compile and silently change which field holds which star.
   */
  private FeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commentFrame,
      @NonNull TextInputLayout commentLayout, @NonNull TextInputEditText feedbackRatingComment,
      @NonNull MaterialButton star1, @NonNull MaterialButton star2, @NonNull MaterialButton star3) {
    this.rootView = rootView;
    this.commentFrame = commentFrame;
    this.commentLayout = commentLayout;
    this.feedbackRatingComment = feedbackRatingComment;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent. When
    // attachToParent is true the root is added by hand, so parent must not be null.
    View parentView = inflater.inflate(R.layout.view_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(parentView);
    }
    return bind(parentView);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.button_star_1;
      MaterialButton star1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.button_star_2;
      MaterialButton star2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.button_star_3;
      MaterialButton star3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.view_feedback_rating_comment;
      TextInputEditText feedbackRatingComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingComment == null) {
        break missingId;
      }

      id = R.id.view_feedback_rating_comment_frame;
      LinearLayout commentFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentFrame == null) {
        break missingId;
      }

      id = R.id.view_feedback_rating_comment_layout;
      TextInputLayout commentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed.
      return new FeedbackDialogBinding((LinearLayout) rootView, commentFrame, commentLayout, feedbackRatingComment, star1, star2, star3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same view that bind received as its root.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
