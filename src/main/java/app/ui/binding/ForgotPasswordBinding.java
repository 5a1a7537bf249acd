/*
 * Binds the forgot/set password screen: seven required children under a ConstraintLayout root.
 * They are the continue button, the email field and its TextInputLayout, the success, subtitle and
 * title texts, and the toolbar. inflate delegates to bind, which resolves the ids in that fixed
 * order. The first missing id aborts with a NullPointerException naming it, so a returned binding
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

/**
 * Binding for the forgot / set password screen: email field, continue button, success text, titles and toolbar.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the neighbouring bindings, so
   * getRoot() returns that type and bind's cast fails if the layout root is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulButton continueButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView forgotPasswordSuccess;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The field is called toolbar but is filled from R.id.branded_toolbar; renaming the id in the
   * layout breaks bind, while renaming this field does not.
   */
  @NonNull
  public final BrandedToolbar toolbar;

  private ForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull StatefulButton continueButton, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout, @NonNull TextView forgotPasswordSuccess, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.forgotPasswordSuccess = forgotPasswordSuccess;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.forgot_password_continue;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The edit text and its wrapping TextInputLayout have separate ids, so both are required and
      // checked one after the other.
      id = R.id.forgot_password_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_success;
      TextView forgotPasswordSuccess = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccess == null) {
        break missingId;
      }

      id = R.id.forgot_password_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the argument order must match the
      // constructor's, since several share the TextView type and a swap would still compile.
      return new ForgotPasswordBinding((ConstraintLayout) rootView, continueButton, emailInput, emailLayout, forgotPasswordSuccess, subtitleText, titleText, toolbar);
    }
    // id still holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
