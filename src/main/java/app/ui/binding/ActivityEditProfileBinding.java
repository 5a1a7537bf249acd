/*
 * Holds typed references to the views of the edit-profile layout so callers can reach them without
 * looking each one up again. Both inflate overloads inflate R.layout.activity_edit_profile and
 * then call bind; a caller that already has the inflated view can call bind directly. bind looks
 * up nine child views by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when all nine are found does bind build the instance
 * through the private constructor, so every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.form.CountryInputField;
import com.pelrano.sensorsafe.ui.common.form.NavigateInputField;
import com.pelrano.sensorsafe.ui.common.form.SubmitFormField;
import com.pelrano.sensorsafe.ui.common.form.TextInputField;
import com.ralnetra.sensorsafe.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editProfileChangePassword;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SubmitFormField confirmButton;

  @NonNull
  public final CountryInputField countryField;

  @NonNull
  public final NavigateInputField emailField;

  @NonNull
  public final TextView editProfileEmailChanged;

  @NonNull
  public final TextInputField firstNameField;

  @NonNull
  public final TextInputField lastNameField;

  @NonNull
  public final FrameLayout editProfileSetPassword;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null; some parameter names differ from their fields, for example changePasswordLayout is
   * stored in editProfileChangePassword.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout changePasswordLayout, @NonNull ImageView closeImage,
      @NonNull SubmitFormField confirmButton, @NonNull CountryInputField countryField,
      @NonNull NavigateInputField emailField, @NonNull TextView emailChangedText,
      @NonNull TextInputField firstNameField, @NonNull TextInputField lastNameField,
      @NonNull FrameLayout setPasswordLayout) {
    this.rootView = rootView;
    this.editProfileChangePassword = changePasswordLayout;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.countryField = countryField;
    this.emailField = emailField;
    this.editProfileEmailChanged = emailChangedText;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.editProfileSetPassword = setPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is not placed in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout's own root rather than
    // parent, which bind needs; parent is still passed so it can shape the root's layout params,
    // and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below and skips every later
    // lookup; for example, if edit_profile_confirm is absent, id still holds that id, the country
    // and later lookups never run, and the message names edit_profile_confirm.
    missingId: {
      id = R.id.edit_profile_change_password;
      FrameLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_confirm;
      SubmitFormField confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_country;
      CountryInputField countryField = ViewBindings.findChildViewById(rootView, id);
      if (countryField == null) {
        break missingId;
      }

      id = R.id.edit_profile_email;
      NavigateInputField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.edit_profile_email_changed;
      TextView emailChangedText = ViewBindings.findChildViewById(rootView, id);
      if (emailChangedText == null) {
        break missingId;
      }

      id = R.id.edit_profile_first_name;
      TextInputField firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.edit_profile_last_name;
      TextInputField lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.edit_profile_set_password;
      FrameLayout setPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all nine children were found.
      return new ActivityEditProfileBinding((LinearLayout) rootView, changePasswordLayout,
          closeImage, confirmButton, countryField, emailField, emailChangedText, firstNameField,
          lastNameField, setPasswordLayout);
    }
    // Reached only through a break, with id holding the last lookup attempted; getResourceName
    // expands it to its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
