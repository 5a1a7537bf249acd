/*
 * Binds the home scan screen after the caller has inflated it. There is no inflate method, so the
 * root must come from inflating R.layout.fragment_home_scan elsewhere. bind looks up eight views
 * by id, stopping at the first that is absent and reporting its resource name. Otherwise it builds
 * the binding with the root cast to ScrollView.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.fragment_home_scan: the scan's loading and scan-again views, the product button,
 * the invite banner and the support text.
 */
public final class FragmentHomeScanBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's root to be a ScrollView, otherwise binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button homeScanActionButton;

  @NonNull
  public final TextView homeScanConnectionToDevice;

  /**
   * Typed ContactSupportView; the id must sit on a view of that class, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ContactSupportView homeScanCountryView;

  @NonNull
  public final TextView homeScanLoadingDevices;

  @NonNull
  public final ProgressBar homeScanProgressWheel;

  @NonNull
  public final Button homeScanScanAgain;

  @NonNull
  public final Button inviteBannerButton;

  /**
   * Looked up by its own id, separately from the banner button. bind does not check that the
   * button sits inside this layout; it only checks that both exist under the root.
   */
  @NonNull
  public final LinearLayout inviteBannerLayout;

  /**
   * Private; bind calls it only after all eight views were found, so none of the fields is ever
   * null.
   */
  private FragmentHomeScanBinding(@NonNull ScrollView rootView, @NonNull Button homeScanActionButton,
      @NonNull TextView homeScanConnectionToDevice, @NonNull ContactSupportView homeScanCountryView,
      @NonNull TextView homeScanLoadingDevices, @NonNull ProgressBar homeScanProgressWheel,
      @NonNull Button homeScanScanAgain, @NonNull Button inviteBannerButton, @NonNull LinearLayout inviteBannerLayout) {
    this.rootView = rootView;
    this.homeScanActionButton = homeScanActionButton;
    this.homeScanConnectionToDevice = homeScanConnectionToDevice;
    this.homeScanCountryView = homeScanCountryView;
    this.homeScanLoadingDevices = homeScanLoadingDevices;
    this.homeScanProgressWheel = homeScanProgressWheel;
    this.homeScanScanAgain = homeScanScanAgain;
    this.inviteBannerButton = inviteBannerButton;
    this.inviteBannerLayout = inviteBannerLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScanBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      // Order matters only for reporting: the first missing id in this sequence is the one named
      // in the exception.
      id = R.id.home_scan_action_button;
      Button homeScanActionButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScanActionButton == null) {
        break missingId;
      }

      id = R.id.home_scan_connection_to_device;
      TextView homeScanConnectionToDevice = ViewBindings.findChildViewById(rootView, id);
      if (homeScanConnectionToDevice == null) {
        break missingId;
      }

      id = R.id.home_scan_country_view;
      ContactSupportView homeScanCountryView = ViewBindings.findChildViewById(rootView, id);
      if (homeScanCountryView == null) {
        break missingId;
      }

      id = R.id.home_scan_loading_devices;
      TextView homeScanLoadingDevices = ViewBindings.findChildViewById(rootView, id);
      if (homeScanLoadingDevices == null) {
        break missingId;
      }

      id = R.id.home_scan_progress_wheel;
      ProgressBar homeScanProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (homeScanProgressWheel == null) {
        break missingId;
      }

      id = R.id.home_scan_scan_again;
      Button homeScanScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (homeScanScanAgain == null) {
        break missingId;
      }

      id = R.id.invite_banner_button;
      Button inviteBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteBannerButton == null) {
        break missingId;
      }

      id = R.id.invite_banner_layout;
      LinearLayout inviteBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteBannerLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new FragmentHomeScanBinding((ScrollView) rootView, homeScanActionButton, homeScanConnectionToDevice,
          homeScanCountryView, homeScanLoadingDevices, homeScanProgressWheel, homeScanScanAgain, inviteBannerButton,
          inviteBannerLayout);
    }
    // getResourceName turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
