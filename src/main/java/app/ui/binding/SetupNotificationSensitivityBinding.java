/*
 * Binds the notification-sensitivity setup screen from `activity_setup_notification_sensitivity`.
 * That screen has two selectable cards, a progress button, a support view, a subtitle, a title, a
 * toolbar, a scroll container and a guideline. `inflate` creates the tree and calls `bind`;
 * callers holding an existing root call `bind` directly. `bind` needs all nine children and a
 * `ConstraintLayout` root. It throws a `NullPointerException` naming the first missing id, so a
 * constructed binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

public final class SetupNotificationSensitivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * One of two `SelectableCard`s; nothing here links them, so any selection between them is
   * handled by whoever uses this binding.
   */
  @NonNull
  public final SelectableCard lessSensitiveCard;

  @NonNull
  public final SelectableCard moreSensitiveCard;

  /**
   * A `StatefulButton`, the same component the other forms use for their continue buttons.
   */
  @NonNull
  public final StatefulButton progressButton;

  @NonNull
  public final ContactSupportView supportView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toolbarGuideline;

  private SetupNotificationSensitivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar toolbar, @NonNull ScrollView scrollView,
      @NonNull SelectableCard lessSensitiveCard, @NonNull SelectableCard moreSensitiveCard,
      @NonNull StatefulButton progressButton, @NonNull ContactSupportView supportView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.lessSensitiveCard = lessSensitiveCard;
    this.moreSensitiveCard = moreSensitiveCard;
    this.progressButton = progressButton;
    this.supportView = supportView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupNotificationSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupNotificationSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so `bind` receives the layout root; the parent, if any, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_setup_notification_sensitivity, parent, false);
    if (attachToParent) {
      // Throws if `attachToParent` is true but `parent` is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupNotificationSensitivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A generic `scroll_view` id, unlike the screen-prefixed scroll id of the account-creation
      // form, so the layout must use exactly this name.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_less_sensitive;
      SelectableCard lessSensitiveCard = ViewBindings.findChildViewById(rootView, id);
      if (lessSensitiveCard == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_more_sensitive;
      SelectableCard moreSensitiveCard = ViewBindings.findChildViewById(rootView, id);
      if (moreSensitiveCard == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_progress_button;
      StatefulButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_support_view;
      ContactSupportView supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      // Another generic id, shared by name with any other layout that declares `subtitle`.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This id constant comes from a library's `R` class instead of the app's own, so the
      // layout's title view must carry that exact id for the lookup to succeed.
      id = com.facebook.core.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // `subtitle` and `title` are both `TextView`s, and the two cards share a type, so their
      // argument positions must not be swapped.
      return new SetupNotificationSensitivityBinding((ConstraintLayout) rootView, toolbar,
          scrollView, lessSensitiveCard, moreSensitiveCard, progressButton, supportView, subtitle,
          title, toolbarGuideline);
    }
    // Resolves the failed id through the root's resources, which works for the library id as well,
    // since both resolve through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
