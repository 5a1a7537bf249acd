/*
 * Holds typed references to thirty required child views of a LinearLayout-rooted layout whose ids
 * all start with settings_. The class offers only bind, so the caller inflates the layout and
 * passes its root in. bind looks up each child by id in a fixed order and breaks out at the first
 * absent one to throw a NullPointerException naming it. Otherwise it passes all thirty, with the
 * cast root, to the private constructor. Fields are public and final and never looked up again, so
 * they stay tied to that one view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.support.SupportView;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
  /**
   * Root LinearLayout given to bind, exposed through getRoot with the narrowed return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are shortened from their ids: this one comes from R.id.settings_app_support, while
   * userName comes from R.id.settings_user_name.
   */
  @NonNull
  public final SupportView support;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView deleteAccount;

  /**
   * devicesListFragment and familyMembers reference FragmentContainerView hosts only; any fragment
   * placed in them is not held by this binding.
   */
  @NonNull
  public final FragmentContainerView devicesListFragment;

  @NonNull
  public final FragmentContainerView familyMembers;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView logout;

  /**
   * Several settings come as a pair of LinearLayouts, e.g. notificationsSensitivity and
   * notificationsSensitivityField, each found under its own id and both required.
   */
  @NonNull
  public final LinearLayout notificationsSensitivity;

  @NonNull
  public final LinearLayout notificationsSensitivityField;

  @NonNull
  public final TextView notificationsSensitivityPreference;

  @NonNull
  public final TextView onboardingTutorial;

  @NonNull
  public final FrameLayout permissions;

  /**
   * Required like the rest: bind fails if the tree lacks settings_permissions_location_error,
   * whatever that view's visibility.
   */
  @NonNull
  public final ImageView permissionsLocationError;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView registerProduct;

  @NonNull
  public final LinearLayout registerProductBox;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout spokenNotifications;

  @NonNull
  public final SwitchMaterial spokenNotificationsSwitch;

  @NonNull
  public final LinearLayout temperatureUnit;

  @NonNull
  public final LinearLayout temperatureUnitField;

  @NonNull
  public final SwitchMaterial temperatureUnitSwitch;

  /**
   * The Celsius and Fahrenheit labels are both TextViews and adjacent in the constructor, so
   * swapping them in the call in bind would compile yet assign each label to the other field.
   */
  @NonNull
  public final TextView temperatureUnitTextCelsius;

  @NonNull
  public final TextView temperatureUnitTextFahrenheit;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView troubleshooting;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * userRequiredAdjustment and userRequiredAdjustmentBox are both FrameLayouts with separate ids;
   * neither is derived from the other.
   */
  @NonNull
  public final FrameLayout userRequiredAdjustment;

  @NonNull
  public final FrameLayout userRequiredAdjustmentBox;

  /**
   * Private and reached only from bind, with thirty-one arguments already null-checked there; it
   * copies them into fields without checks. Runs of same-typed parameters, such as the TextViews
   * appVersion and deleteAccount and later initials and logout, mean argument order is the only
   * thing tying a view to its field.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull SupportView support,
      @NonNull TextView appVersion, @NonNull TextView deleteAccount,
      @NonNull FragmentContainerView devicesListFragment,
      @NonNull FragmentContainerView familyMembers, @NonNull TextView initials,
      @NonNull TextView logout, @NonNull LinearLayout notificationsSensitivity,
      @NonNull LinearLayout notificationsSensitivityField,
      @NonNull TextView notificationsSensitivityPreference,
      @NonNull TextView onboardingTutorial, @NonNull FrameLayout permissions,
      @NonNull ImageView permissionsLocationError, @NonNull TextView privacyPolicy,
      @NonNull TextView registerProduct, @NonNull LinearLayout registerProductBox,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout spokenNotifications,
      @NonNull SwitchMaterial spokenNotificationsSwitch, @NonNull LinearLayout temperatureUnit,
      @NonNull LinearLayout temperatureUnitField, @NonNull SwitchMaterial temperatureUnitSwitch,
      @NonNull TextView temperatureUnitTextCelsius, @NonNull TextView temperatureUnitTextFahrenheit,
      @NonNull TextView termsAndConditions, @NonNull TextView troubleshooting,
      @NonNull LinearLayout userLayout, @NonNull TextView userName,
      @NonNull FrameLayout userRequiredAdjustment,
      @NonNull FrameLayout userRequiredAdjustmentBox) {
    this.rootView = rootView;
    this.support = support;
    this.appVersion = appVersion;
    this.deleteAccount = deleteAccount;
    this.devicesListFragment = devicesListFragment;
    this.familyMembers = familyMembers;
    this.initials = initials;
    this.logout = logout;
    this.notificationsSensitivity = notificationsSensitivity;
    this.notificationsSensitivityField = notificationsSensitivityField;
    this.notificationsSensitivityPreference = notificationsSensitivityPreference;
    this.onboardingTutorial = onboardingTutorial;
    this.permissions = permissions;
    this.permissionsLocationError = permissionsLocationError;
    this.privacyPolicy = privacyPolicy;
    this.registerProduct = registerProduct;
    this.registerProductBox = registerProductBox;
    this.scrollView = scrollView;
    this.spokenNotifications = spokenNotifications;
    this.spokenNotificationsSwitch = spokenNotificationsSwitch;
    this.temperatureUnit = temperatureUnit;
    this.temperatureUnitField = temperatureUnitField;
    this.temperatureUnitSwitch = temperatureUnitSwitch;
    this.temperatureUnitTextCelsius = temperatureUnitTextCelsius;
    this.temperatureUnitTextFahrenheit = temperatureUnitTextFahrenheit;
    this.termsAndConditions = termsAndConditions;
    this.troubleshooting = troubleshooting;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userRequiredAdjustment = userRequiredAdjustment;
    this.userRequiredAdjustmentBox = userRequiredAdjustmentBox;
  }

  /**
   * Returns the same root instance on every call; the binding never replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a root whose tree was inflated from the matching layout. Each typed local takes the
   * generic lookup result, so a view of another class under a listed id throws ClassCastException
   * at that lookup rather than reaching the missing-id error.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Falling out of this block by break is the only way to reach the throw below; a complete run
    // returns from inside it, so id always names the failed lookup when the throw runs.
    missingId: {
      // Lookups run in the same order as the fields, so with settings_logout and
      // settings_user_name both absent the seventh lookup breaks and only settings_logout is
      // reported.
      id = R.id.settings_app_support;
      SupportView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.settings_app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.settings_delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.settings_devices_list_fragment;
      FragmentContainerView devicesListFragment = ViewBindings.findChildViewById(rootView, id);
      if (devicesListFragment == null) {
        break missingId;
      }

      id = R.id.settings_family_members;
      FragmentContainerView familyMembers = ViewBindings.findChildViewById(rootView, id);
      if (familyMembers == null) {
        break missingId;
      }

      id = R.id.settings_initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.settings_logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // Three lookups cover the notifications sensitivity entry, in this order: the row, its field
      // and the preference TextView.
      id = R.id.settings_notifications_sensitivity;
      LinearLayout notificationsSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSensitivity == null) {
        break missingId;
      }

      id = R.id.settings_notifications_sensitivity_field;
      LinearLayout notificationsSensitivityField = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSensitivityField == null) {
        break missingId;
      }

      id = R.id.settings_notifications_sensitivity_preference;
      TextView notificationsSensitivityPreference = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSensitivityPreference == null) {
        break missingId;
      }

      id = R.id.settings_onboarding_tutorial;
      TextView onboardingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorial == null) {
        break missingId;
      }

      id = R.id.settings_permissions;
      FrameLayout permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.settings_permissions_location_error;
      ImageView permissionsLocationError = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLocationError == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings_register_product;
      TextView registerProduct = ViewBindings.findChildViewById(rootView, id);
      if (registerProduct == null) {
        break missingId;
      }

      id = R.id.settings_register_product_box;
      LinearLayout registerProductBox = ViewBindings.findChildViewById(rootView, id);
      if (registerProductBox == null) {
        break missingId;
      }

      // Typed as NestedScrollView; a plain ScrollView under settings_scroll_view would not satisfy
      // this assignment and throws ClassCastException.
      id = R.id.settings_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings_spoken_notifications;
      LinearLayout spokenNotifications = ViewBindings.findChildViewById(rootView, id);
      if (spokenNotifications == null) {
        break missingId;
      }

      // Each switch is looked up right after its row LinearLayout, e.g.
      // settings_spoken_notifications and then its _switch id, so a missing row is reported before
      // a missing switch.
      id = R.id.settings_spoken_notifications_switch;
      SwitchMaterial spokenNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spokenNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_temperature_unit;
      LinearLayout temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.settings_temperature_unit_field;
      LinearLayout temperatureUnitField = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitField == null) {
        break missingId;
      }

      id = R.id.settings_temperature_unit_switch;
      SwitchMaterial temperatureUnitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitSwitch == null) {
        break missingId;
      }

      id = R.id.settings_temperature_unit_text_celsius;
      TextView temperatureUnitTextCelsius = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitTextCelsius == null) {
        break missingId;
      }

      id = R.id.settings_temperature_unit_text_fahrenheit;
      TextView temperatureUnitTextFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitTextFahrenheit == null) {
        break missingId;
      }

      id = R.id.settings_terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.settings_troubleshooting;
      TextView troubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (troubleshooting == null) {
        break missingId;
      }

      id = R.id.settings_user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.settings_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.settings_user_required_adjustment;
      FrameLayout userRequiredAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (userRequiredAdjustment == null) {
        break missingId;
      }

      // Last of the thirty lookups; once it passes, every child exists and only the root cast
      // remains.
      id = R.id.settings_user_required_adjustment_box;
      FrameLayout userRequiredAdjustmentBox = ViewBindings.findChildViewById(rootView, id);
      if (userRequiredAdjustmentBox == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds, so a different root
      // type fails here with ClassCastException, not with the missing-view error.
      return new SettingsBinding((LinearLayout) rootView, support, appVersion, deleteAccount,
          devicesListFragment, familyMembers, initials, logout, notificationsSensitivity,
          notificationsSensitivityField, notificationsSensitivityPreference, onboardingTutorial,
          permissions, permissionsLocationError, privacyPolicy, registerProduct, registerProductBox,
          scrollView, spokenNotifications, spokenNotificationsSwitch, temperatureUnit,
          temperatureUnitField, temperatureUnitSwitch, temperatureUnitTextCelsius,
          temperatureUnitTextFahrenheit, termsAndConditions, troubleshooting, userLayout, userName,
          userRequiredAdjustment, userRequiredAdjustmentBox);
    }
    // getResourceName maps the failed id to its package:id/entry form, e.g.
    // "<package>:id/settings_logout"; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
