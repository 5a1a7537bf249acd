/*
 * Wraps the change-password layout, whose root is a LinearLayout, giving typed access to three
 * password fields, a submit field, a close icon and a FrameLayout success panel. Either inflate
 * overload builds the tree and passes it to bind. bind checks each required child in order and
 * stops at the first one absent, reporting its resource name in a NullPointerException. The public
 * field changePasswordViewLayout is not looked up by id: it is the root itself, so it and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.sensorsafe.ui.common.form.PasswordInputField;
import com.pelrano.sensorsafe.ui.common.form.SubmitFormField;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SubmitFormField confirmButton;

  @NonNull
  public final PasswordInputField confirmNewPassword;

  @NonNull
  public final PasswordInputField newPassword;

  @NonNull
  public final PasswordInputField oldPassword;

  @NonNull
  public final LinearLayout changePasswordViewLayout;

  @NonNull
  public final FrameLayout changePasswordSuccessLayout;

  private ChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changePasswordClose, @NonNull SubmitFormField changePasswordConfirm,
      @NonNull PasswordInputField changePasswordConfirmNewPassword,
      @NonNull PasswordInputField changePasswordNewPassword,
      @NonNull PasswordInputField changePasswordOldPassword,
      @NonNull LinearLayout changePasswordViewLayout,
      @NonNull FrameLayout changePasswordViewSuccessLayout) {
    this.rootView = rootView;
    this.closeButton = changePasswordClose;
    this.confirmButton = changePasswordConfirm;
    this.confirmNewPassword = changePasswordConfirmNewPassword;
    this.newPassword = changePasswordNewPassword;
    this.oldPassword = changePasswordOldPassword;
    this.changePasswordViewLayout = changePasswordViewLayout;
    this.changePasswordSuccessLayout = changePasswordViewSuccessLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from its XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // Attaching is done here rather than by the inflater so that bind always receives the inflated
    // root and not the parent; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.change_password_close;
      ImageView changePasswordClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordClose == null) {
        break missingId;
      }

      id = R.id.change_password_confirm;
      SubmitFormField changePasswordConfirm = (SubmitFormField) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.change_password_confirm_new_password;
      PasswordInputField changePasswordConfirmNewPassword = (PasswordInputField) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_new_password;
      PasswordInputField changePasswordNewPassword = (PasswordInputField) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_old_password;
      PasswordInputField changePasswordOldPassword = (PasswordInputField) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOldPassword == null) {
        break missingId;
      }

      // This view needs no lookup, because the root is reused and cast; a root that is not a
      // LinearLayout therefore throws ClassCastException before the success layout is checked.
      LinearLayout changePasswordViewLayout = (LinearLayout) rootView;

      // Example: if every earlier view exists but this one does not, the break leaves id equal to
      // R.id.change_password_success_layout, and the message carries that resource name.
      id = R.id.change_password_success_layout;
      FrameLayout changePasswordViewSuccessLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordViewSuccessLayout == null) {
        break missingId;
      }

      return new ChangePasswordBinding((LinearLayout) rootView, changePasswordClose,
          changePasswordConfirm, changePasswordConfirmNewPassword, changePasswordNewPassword,
          changePasswordOldPassword, changePasswordViewLayout, changePasswordViewSuccessLayout);
    }
    // The label and this local share a name without clashing, because Java keeps statement labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
