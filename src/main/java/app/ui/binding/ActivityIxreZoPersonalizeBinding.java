/*
 * Gives typed references to the fourteen required child views of the
 * activity_seat_pairing_personalize layout plus its ConstraintLayout root. The inflate overloads
 * build that layout and hand the root to bind. bind looks up each child by id in a fixed sequence
 * and stops with a NullPointerException at the first absent one; otherwise it constructs the
 * binding from all of them. Callers then read the public final fields directly; nothing is looked
 * up again after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityIxreZoPersonalizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.branded_toolbar, though the field is named toolbar.
   */
  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * carDescription and deviceName are TextInputLayout views; the edit texts are held separately in
   * carDescriptionInput and deviceNameInput.
   */
  @NonNull
  public final TextInputLayout carDescription;

  @NonNull
  public final TextView carDescriptionInfo;

  @NonNull
  public final TextInputEditText carDescriptionInput;

  @NonNull
  public final ContactSupportView contactSupportView;

  @NonNull
  public final TextInputLayout deviceName;

  @NonNull
  public final TextInputEditText deviceNameInput;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageHolder;

  @NonNull
  public final StatefulButton navigationButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * Private; only bind calls it, with arguments already checked for null. Order must match that
   * call since neighbours share types: imageAction and imageHolder are both ImageView, and
   * subtitle and title are both TextView, so a swap still compiles.
   */
  private ActivityIxreZoPersonalizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar toolbar, @NonNull TextInputLayout carDescription,
      @NonNull TextView carDescriptionInfo, @NonNull TextInputEditText carDescriptionInput,
      @NonNull ContactSupportView contactSupportView, @NonNull TextInputLayout deviceName,
      @NonNull TextInputEditText deviceNameInput, @NonNull ImageView imageAction,
      @NonNull ImageView imageHolder, @NonNull StatefulButton navigationButton,
      @NonNull ScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.carDescription = carDescription;
    this.carDescriptionInfo = carDescriptionInfo;
    this.carDescriptionInput = carDescriptionInput;
    this.contactSupportView = contactSupportView;
    this.deviceName = deviceName;
    this.deviceNameInput = deviceNameInput;
    this.imageAction = imageAction;
    this.imageHolder = imageHolder;
    this.navigationButton = navigationButton;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxreZoPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attaching; the caller adds the
    // returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxreZoPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than parent;
    // parent, when given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_seat_pairing_personalize, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxreZoPersonalizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // A break jumps past the return straight to the throw that follows the block, leaving id at
    // the lookup that failed.
    missingId: {
      // Sequence matters for reporting: if device_name and title are both absent, the lookup at
      // device_name breaks first and title is never searched.
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.car_description;
      TextInputLayout carDescription = ViewBindings.findChildViewById(rootView, id);
      if (carDescription == null) {
        break missingId;
      }

      id = R.id.car_description_info;
      TextView carDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (carDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.car_description_input;
      TextInputEditText carDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (carDescriptionInput == null) {
        break missingId;
      }

      id = R.id.contact_support_view;
      ContactSupportView contactSupportView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportView == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextInputLayout deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_input;
      TextInputEditText deviceNameInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameInput == null) {
        break missingId;
      }

      id = R.id.image_action;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.image_holder;
      ImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      StatefulButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.facebook.core.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // rootView is cast only now, after all fourteen lookups, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityIxreZoPersonalizeBinding((ConstraintLayout) rootView, toolbar,
          carDescription, carDescriptionInfo, carDescriptionInput, contactSupportView, deviceName,
          deviceNameInput, imageAction, imageHolder, navigationButton, scrollView, subtitle, title,
          toolbarGuideline);
    }
    // getResourceName yields the full package:id/entry name for id, e.g.
    // "<package>:id/scroll_view", which is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
