/*
 * Binds an already-inflated empty-dashboard layout into typed fields: banners, add button, image,
 * texts, support view, scroll view and toolbar overlay. No inflate method exists here, so the
 * caller must inflate the layout itself and pass its root to bind. bind checks ten IDs in order
 * and wraps the another_app_banner view in a nested InfoCardBinding5. It throws with the resource
 * name of the first missing ID. The instance then holds fixed references and the ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class EmptyDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the another_app_banner view, not that view itself.
   */
  @NonNull
  public final InfoCardBinding5 anotherAppBanner;

  @NonNull
  public final StatefulButton emptyDashboardAddClipButton;

  @NonNull
  public final ImageView emptyDashboardImage;

  @NonNull
  public final TextView emptyDashboardInfo;

  @NonNull
  public final ContactSupportView emptyDashboardSupport;

  @NonNull
  public final TextView emptyDashboardTitle;

  @NonNull
  public final InfoCard inviteBanner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final InfoCard shutDownBanner;

  @NonNull
  public final ImageView toolbarOverlay;

  /**
   * inviteBanner and shutDownBanner share the InfoCard type, as do the two TextViews and the two
   * ImageViews. The compiler therefore cannot catch two of them being swapped in the call from
   * bind.
   */
  private EmptyDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfoCardBinding5 anotherAppBanner, @NonNull StatefulButton emptyDashboardAddClipButton,
      @NonNull ImageView emptyDashboardImage, @NonNull TextView emptyDashboardInfo,
      @NonNull ContactSupportView emptyDashboardSupport, @NonNull TextView emptyDashboardTitle,
      @NonNull InfoCard inviteBanner, @NonNull ScrollView scrollView,
      @NonNull InfoCard shutDownBanner, @NonNull ImageView toolbarOverlay) {
    this.rootView = rootView;
    this.anotherAppBanner = anotherAppBanner;
    this.emptyDashboardAddClipButton = emptyDashboardAddClipButton;
    this.emptyDashboardImage = emptyDashboardImage;
    this.emptyDashboardInfo = emptyDashboardInfo;
    this.emptyDashboardSupport = emptyDashboardSupport;
    this.emptyDashboardTitle = emptyDashboardTitle;
    this.inviteBanner = inviteBanner;
    this.scrollView = scrollView;
    this.shutDownBanner = shutDownBanner;
    this.toolbarOverlay = toolbarOverlay;
  }

  @NonNull
  public static EmptyDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.another_app_banner;
      View anotherAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (anotherAppBanner == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the remaining lookups, so
      // any exception it raises comes ahead of the checks for later IDs.
      InfoCardBinding5 anotherAppBanner1 = InfoCardBinding5.bind(anotherAppBanner);

      id = R.id.empty_dashboard_add_clip_button;
      // Each cast assumes that the view carrying this ID is of that class. A view of another type
      // throws ClassCastException instead of the missing-view message.
      StatefulButton emptyDashboardAddClipButton = (StatefulButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyDashboardAddClipButton == null) {
        break missingId;
      }

      id = R.id.empty_dashboard_image;
      ImageView emptyDashboardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDashboardImage == null) {
        break missingId;
      }

      id = R.id.empty_dashboard_info;
      TextView emptyDashboardInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDashboardInfo == null) {
        break missingId;
      }

      id = R.id.empty_dashboard_support;
      ContactSupportView emptyDashboardSupport = (ContactSupportView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDashboardSupport == null) {
        break missingId;
      }

      id = R.id.empty_dashboard_title;
      TextView emptyDashboardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDashboardTitle == null) {
        break missingId;
      }

      id = R.id.invite_banner;
      InfoCard inviteBanner = (InfoCard) ViewBindings.findChildViewById(rootView, id);
      if (inviteBanner == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shut_down_banner;
      InfoCard shutDownBanner = (InfoCard) ViewBindings.findChildViewById(rootView, id);
      if (shutDownBanner == null) {
        break missingId;
      }

      id = R.id.toolbar_overlay;
      ImageView toolbarOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      // All ten lookups have passed at this point, and the root cast to ConstraintLayout is the
      // last check.
      return new EmptyDashboardBinding((ConstraintLayout) rootView, anotherAppBanner1, emptyDashboardAddClipButton, emptyDashboardImage, emptyDashboardInfo, emptyDashboardSupport, emptyDashboardTitle, inviteBanner, scrollView, shutDownBanner, toolbarOverlay);
    }
    // id still holds the ID whose lookup returned null, for example scroll_view if everything
    // before it was found. getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
