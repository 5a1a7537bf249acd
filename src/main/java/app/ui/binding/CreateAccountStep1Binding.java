/*
 * Binds the first account-creation form, inflated from `activity_create_account_step1`, to typed
 * references for its toolbar, email input, password field, continue button, scroll container,
 * title and guideline. Callers either call `inflate`, which creates the tree and then runs `bind`,
 * or inflate elsewhere and pass the root to `bind` directly. `bind` requires all eight views and
 * the `ConstraintLayout` root. It throws on the first missing one, naming its id, so every public
 * field is non-null once a binding exists.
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

import com.pelrano.sensorsafe.ui.common.form.PasswordInputField;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CreateAccountStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the `branded_toolbar` id, which other screen bindings in this package also look
   * up.
   */
  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final StatefulButton continueButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * A custom composite view; its own internal children are not checked here, only that a view with
   * this id exists.
   */
  @NonNull
  public final PasswordInputField passwordField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * A `Guideline` draws nothing, yet it is still required, so removing it from the layout makes
   * `bind` throw.
   */
  @NonNull
  public final Guideline toolbarGuideline;

  private CreateAccountStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar toolbar, @NonNull StatefulButton continueButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailLayout,
      @NonNull PasswordInputField passwordField, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.passwordField = passwordField;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached with no parent layout params; the caller must attach it, e.g.
    // through `setContentView(binding.getRoot())`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that `inflate` returns the layout root itself for `bind`;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_create_account_step1, parent, false);
    if (attachToParent) {
      // `parent` must be non-null whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this label means one lookup returned null; control then reaches the throw after
    // the block.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.create_account_continue;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.create_account_email;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.create_account_email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.create_account_password;
      // The declared local type inserts a cast. A view that has this id but is of another class
      // throws `ClassCastException` here instead of reporting a missing id.
      PasswordInputField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.create_account_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.create_account_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so when several views are absent only the first one in this order is named
      // in the error.
      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root cast fails if the
      // layout root is not a `ConstraintLayout`.
      return new CreateAccountStep1Binding((ConstraintLayout) rootView, toolbar, continueButton,
          emailEditText, emailLayout, passwordField, scrollView, title, toolbarGuideline);
    }
    // `id` holds the last id tried, which is the one whose lookup failed, so this name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
