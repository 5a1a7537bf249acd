/*
 * Inflates or wraps the login screen and binds its email and password inputs, continue button,
 * several text links, a group, a shut-down banner, the branded toolbar and a guideline. Both
 * inflate overloads end in bind, which searches twelve IDs in order and throws with the resource
 * name of the first missing one. A returned binding therefore never holds a null field. Callers
 * read the public fields directly and use getRoot as screen content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.sensorsafe.ui.common.form.PasswordInputField;
import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from login_account_without_password_group. A ConstraintLayout Group applies visibility
   * to the views it references rather than drawing anything itself.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final StatefulButton loginContinue;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputLayout loginEmailLayout;

  @NonNull
  public final TextView loginForgotPassword;

  /**
   * The cast in bind requires the view with the login_password ID to be a PasswordInputField. A
   * plain text field there would throw ClassCastException.
   */
  @NonNull
  public final PasswordInputField loginPassword;

  @NonNull
  public final TextView loginSetPassword;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginWithoutPassword;

  @NonNull
  public final InfoCard shutDownBanner;

  /**
   * Filled from the branded_toolbar ID.
   */
  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * toolbar comes second in the parameter list but is assigned last. Four TextView parameters sit
   * next to each other, so their order in the bind call decides which field gets which view.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull BrandedToolbar toolbar,
      @NonNull Group loginGroup, @NonNull StatefulButton loginContinue,
      @NonNull TextInputEditText loginEmail, @NonNull TextInputLayout loginEmailLayout,
      @NonNull TextView loginForgotPassword, @NonNull PasswordInputField loginPassword,
      @NonNull TextView loginSetPassword, @NonNull TextView loginTitle,
      @NonNull TextView loginWithoutPassword, @NonNull InfoCard shutDownBanner,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.loginGroup = loginGroup;
    this.loginContinue = loginContinue;
    this.loginEmail = loginEmail;
    this.loginEmailLayout = loginEmailLayout;
    this.loginForgotPassword = loginForgotPassword;
    this.loginPassword = loginPassword;
    this.loginSetPassword = loginSetPassword;
    this.loginTitle = loginTitle;
    this.loginWithoutPassword = loginWithoutPassword;
    this.shutDownBanner = shutDownBanner;
    this.toolbar = toolbar;
    this.toolbarGuideline = toolbarGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience method for {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view comes back detached, and the inflater has no parent
    // from which to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not parent. The root is then
    // attached by hand, which throws if attachToParent is true and parent is null.
    View parentView = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(parentView);
    }
    return bind(parentView);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break always leaves id naming the lookup that
    // failed.
    missingId:
    {
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.login_account_without_password_group;
      Group loginGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = R.id.login_continue;
      StatefulButton loginContinue = (StatefulButton) ViewBindings.findChildViewById(rootView, id);
      if (loginContinue == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_email_layout;
      TextInputLayout loginEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      TextView loginForgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_password;
      PasswordInputField loginPassword = (PasswordInputField) ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_set_password;
      TextView loginSetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginSetPassword == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_without_password;
      TextView loginWithoutPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginWithoutPassword == null) {
        break missingId;
      }

      id = R.id.shut_down_banner;
      InfoCard shutDownBanner = (InfoCard) ViewBindings.findChildViewById(rootView, id);
      if (shutDownBanner == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve lookups have passed.
      return new LoginBinding((ConstraintLayout) rootView, toolbar, loginGroup, loginContinue,
          loginEmail, loginEmailLayout, loginForgotPassword, loginPassword, loginSetPassword,
          loginTitle, loginWithoutPassword, shutDownBanner, toolbarGuideline);
    }
    // Turns id into its resource name and throws it inside a NullPointerException. For example,
    // the message names login_email_layout when the email field was found but its layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
