/*
 * Binds the firmware update layout, whose root must be an OnboardingLayout, to typed fields. The
 * inflate overloads inflate R.layout.activity_firmware_update and pass it to bind, which finds the
 * checkbox holder, description, engine checkbox and title by id. The root itself also fills the
 * onboardingLayout field. A missing child stops bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingLayout;
import com.ralnetra.sensorsafe.R;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final OnboardingLayout rootView;

  @NonNull
  public final LinearLayout checkboxHolder;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckBox engineCheckbox;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final OnboardingLayout onboardingLayout;

  @NonNull
  public final TextView titleText;

  private ActivityFirmwareUpdateBinding(@NonNull OnboardingLayout rootView,
      @NonNull LinearLayout checkboxHolder, @NonNull TextView descriptionText,
      @NonNull CheckBox engineCheckbox, @NonNull OnboardingLayout onboardingLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkboxHolder = checkboxHolder;
    this.description = descriptionText;
    this.engineCheckbox = engineCheckbox;
    this.onboardingLayout = onboardingLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public OnboardingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; attaching
    // happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks here to the throw, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.checkbox_holder;
      LinearLayout checkboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHolder == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.engine_checkbox;
      CheckBox engineCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (engineCheckbox == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is assigned directly;
      // this cast throws ClassCastException before the title lookup if the root is not an
      // OnboardingLayout.
      OnboardingLayout onboardingLayout = (OnboardingLayout) rootView;

      // The title id comes from the com.facebook.core R class rather than the app's own, so a
      // failure message names that resource.
      id = com.facebook.core.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityFirmwareUpdateBinding((OnboardingLayout) rootView, checkboxHolder,
          descriptionText, engineCheckbox, onboardingLayout, titleText);
    }
    // id holds the lookup that failed and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
