/*
 * Gives typed access to the eight child views of R.layout.activity_family_child_alone, whose root
 * must be a ConstraintLayout. The inflate overloads inflate that layout and hand it to bind, and a
 * view inflated elsewhere can go to bind directly. bind looks up the toolbar, the icon, the two
 * texts, the two buttons, the scroll view and the guideline in that order. It returns a new
 * instance only if every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

public final class ActivityFamilyZensaBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final ImageView familyNotifiedIcon;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button showMapButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline guideline;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private ActivityFamilyZensaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar toolbar, @NonNull ImageView familyNotifiedIcon,
      @NonNull TextView alertText, @NonNull TextView titleText, @NonNull Button showMapButton,
      @NonNull Button stopButton, @NonNull ScrollView scrollView, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.familyNotifiedIcon = familyNotifiedIcon;
    this.alertText = alertText;
    this.titleText = titleText;
    this.showMapButton = showMapButton;
    this.stopButton = stopButton;
    this.scrollView = scrollView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyZensaBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyZensaBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects;
    // passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_family_child_alone, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyZensaBexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each null result jumps past the return to the throw; if, say,
    // home_stop_childalonefamily_button is missing, id holds that id and the scroll view and
    // guideline are never looked up.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.home_zensabex_family_notified;
      ImageView familyNotifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyNotifiedIcon == null) {
        break missingId;
      }

      id = R.id.home_zensabex_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.home_zensabex_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.home_childalonefamily_showmap_button;
      Button showMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showMapButton == null) {
        break missingId;
      }

      id = R.id.home_stop_childalonefamily_button;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // lookup succeeded.
      return new ActivityFamilyZensaBexBinding((ConstraintLayout) rootView, toolbar,
          familyNotifiedIcon, alertText, titleText, showMapButton, stopButton, scrollView,
          guideline);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
