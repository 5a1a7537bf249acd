/*
 * Wraps a small FrameLayout-rooted view holding a divider, an icon, a label and a ProgressWheel.
 * The single inflate overload builds view_submit_form_field and passes its root to bind, which
 * requires all four children by id and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ViewSubmitFormFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so only View methods apply; named viewSubmitFormFieldDivider here but
   * divider in the constructor and in bind.
   */
  @NonNull
  public final View viewSubmitFormFieldDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressWheel progress;

  private ViewSubmitFormFieldBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull ProgressWheel progress) {
    this.rootView = rootView;
    this.viewSubmitFormFieldDivider = divider;
    this.icon = icon;
    this.label = label;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmitFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent, if non-null,
    // only lends layout params before the addView below.
    View root = inflater.inflate(R.layout.view_submit_form_field, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmitFormFieldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.view_submit_form_field_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_submit_form_field_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.view_submit_form_field_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.view_submit_form_field_progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a FrameLayout then fails
      // with ClassCastException.
      return new ViewSubmitFormFieldBinding((FrameLayout) rootView, divider, icon, label, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
