/*
 * Binds an already inflated devices-settings view to typed references. The view holds an add
 * button, empty, loading and list areas, a no-clip notice with help button and text, and an info
 * banner. No `inflate` method exists, so the caller must inflate the matching layout and pass its
 * root, which has to be a `LinearLayout`. `bind` requires all nine children. It throws a
 * `NullPointerException` naming the first id it cannot find, so each public field is non-null
 * after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;
import com.ralnetra.sensorsafe.R;

public final class DevicesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain `TextView`, not a `Button`, so any click handling is attached to a text view.
   */
  @NonNull
  public final TextView addDeviceButton;

  @NonNull
  public final LinearLayout devicesEmptyLayout;

  /**
   * Holds the view with id `settings_devices_loading`.
   */
  @NonNull
  public final LinearLayout devicesLoadingLayout;

  /**
   * Holds the view with id `settings_devices_loading_layout`; the two loading fields are easy to
   * swap, since their names and ids cross over.
   */
  @NonNull
  public final LinearLayout devicesLoadingContainer;

  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final LinearLayout noClipAddedLayout;

  @NonNull
  public final TextView noClipAddedHelpButton;

  @NonNull
  public final TextView noClipAddedText;

  /**
   * A shared `InfoCard` component found by id like the others; this binding does not set its
   * content.
   */
  @NonNull
  public final InfoCard shutDownBanner;

  private DevicesSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDeviceButton, @NonNull LinearLayout devicesEmptyLayout,
      @NonNull LinearLayout devicesLoadingLayout, @NonNull LinearLayout devicesLoadingContainer,
      @NonNull RecyclerView devicesRecyclerView, @NonNull LinearLayout noClipAddedLayout,
      @NonNull TextView noClipAddedHelpButton, @NonNull TextView noClipAddedText,
      @NonNull InfoCard shutDownBanner) {
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
    this.devicesEmptyLayout = devicesEmptyLayout;
    this.devicesLoadingLayout = devicesLoadingLayout;
    this.devicesLoadingContainer = devicesLoadingContainer;
    this.devicesRecyclerView = devicesRecyclerView;
    this.noClipAddedLayout = noClipAddedLayout;
    this.noClipAddedHelpButton = noClipAddedHelpButton;
    this.noClipAddedText = noClipAddedText;
    this.shutDownBanner = shutDownBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only entry point. The caller must supply a root from a layout that declares all nine ids, or
   * this throws.
   */
  @NonNull
  public static DevicesSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.settings_add_device;
      TextView addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.settings_devices_empty;
      LinearLayout devicesEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicesEmptyLayout == null) {
        break missingId;
      }

      // Uses the id without the `_layout` suffix; the container with the suffix is looked up next.
      id = R.id.settings_devices_loading;
      LinearLayout devicesLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicesLoadingLayout == null) {
        break missingId;
      }

      id = R.id.settings_devices_loading_layout;
      LinearLayout devicesLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesLoadingContainer == null) {
        break missingId;
      }

      id = R.id.settings_devices_recycler_view;
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_no_clip_added;
      LinearLayout noClipAddedLayout = ViewBindings.findChildViewById(rootView, id);
      if (noClipAddedLayout == null) {
        break missingId;
      }

      id = R.id.settings_no_clip_added_alert_need_help_button;
      TextView noClipAddedHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (noClipAddedHelpButton == null) {
        break missingId;
      }

      id = R.id.settings_no_clip_added_alert_text;
      TextView noClipAddedText = ViewBindings.findChildViewById(rootView, id);
      if (noClipAddedText == null) {
        break missingId;
      }

      // Last lookup, so it is only reached after every other child was found.
      id = R.id.shut_down_banner;
      InfoCard shutDownBanner = ViewBindings.findChildViewById(rootView, id);
      if (shutDownBanner == null) {
        break missingId;
      }

      // Four arguments are `LinearLayout` and three are `TextView`, so reordering them still
      // compiles but binds fields to the wrong views.
      return new DevicesSettingsBinding((LinearLayout) rootView, addDeviceButton,
          devicesEmptyLayout, devicesLoadingLayout, devicesLoadingContainer, devicesRecyclerView,
          noClipAddedLayout, noClipAddedHelpButton, noClipAddedText, shutDownBanner);
    }
    // Builds the error message from the failed id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
