/*
 * Binds the profile form inflated from `activity_set_your_profile`: name and country inputs,
 * tracking and terms check boxes with their texts, a continue button, title, toolbar and
 * guideline. `inflate` creates the tree and passes its root to `bind`. `bind` finds all fourteen
 * children in a fixed order and builds the binding only if none is missing, otherwise it throws
 * naming the first absent id. Several children share a type, such as two check boxes, three plain
 * text views and three input layouts. Those are told apart only by id and by argument position in
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SetYourProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final CheckBox trackingCheckBox;

  /**
   * Filled from the constructor parameter `trackingText`, which comes from id
   * `set_your_profile_allow_tracking_text`.
   */
  @NonNull
  public final TextView setYourProfileAllowTrackingText;

  @NonNull
  public final StatefulButton continueButton;

  /**
   * An auto-complete field, unlike the two name inputs, which are `TextInputEditText`; it sits
   * inside `countryLayout`.
   */
  @NonNull
  public final MaterialAutoCompleteTextView countryInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Filled from the constructor parameter `termsText`, which comes from id
   * `set_your_profile_terms_check_text`.
   */
  @NonNull
  public final TextView setYourProfileTermsCheckText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * Parameter names differ from two field names; the body maps `trackingText` and `termsText` onto
   * the longer field names.
   */
  private SetYourProfileBinding(@NonNull ConstraintLayout rootView, @NonNull BrandedToolbar toolbar,
      @NonNull CheckBox trackingCheckBox, @NonNull TextView trackingText,
      @NonNull StatefulButton continueButton, @NonNull MaterialAutoCompleteTextView countryInput,
      @NonNull TextInputLayout countryLayout, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameLayout, @NonNull CheckBox termsCheckBox,
      @NonNull TextView termsText, @NonNull TextView title, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.trackingCheckBox = trackingCheckBox;
    this.setYourProfileAllowTrackingText = trackingText;
    this.continueButton = continueButton;
    this.countryInput = countryInput;
    this.countryLayout = countryLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.termsCheckBox = termsCheckBox;
    this.setYourProfileTermsCheckText = termsText;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetYourProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetYourProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the layout root, not the parent, is returned; when requested,
    // attaching is done just below.
    View root = inflater.inflate(R.layout.activity_set_your_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetYourProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The same id constant is used by the account-creation and notification-sensitivity
      // bindings, so changing it affects all three layouts.
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.set_your_profile_allow_tracking;
      CheckBox trackingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trackingCheckBox == null) {
        break missingId;
      }

      id = R.id.set_your_profile_allow_tracking_text;
      TextView trackingText = ViewBindings.findChildViewById(rootView, id);
      if (trackingText == null) {
        break missingId;
      }

      id = R.id.set_your_profile_continue;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.set_your_profile_country;
      // The local type forces a cast, so a view with this id but a different class throws
      // `ClassCastException`, not the missing-view error.
      MaterialAutoCompleteTextView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.set_your_profile_country_layout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.set_your_profile_first_name;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.set_your_profile_first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.set_your_profile_last_name;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.set_your_profile_last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      // The terms check box and its label are looked up separately; both are required even if one
      // is hidden at runtime.
      id = R.id.set_your_profile_terms_check;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.set_your_profile_terms_check_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.set_your_profile_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so a layout missing several views reports only the earliest one in this
      // order.
      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Swapping same-typed arguments, such as
      // the two check boxes or the three input layouts, compiles but binds the wrong views.
      return new SetYourProfileBinding((ConstraintLayout) rootView, toolbar, trackingCheckBox,
          trackingText, continueButton, countryInput, countryLayout, firstNameEditText,
          firstNameLayout, lastNameEditText, lastNameLayout, termsCheckBox, termsText, title,
          toolbarGuideline);
    }
    // The name comes from whichever id was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
