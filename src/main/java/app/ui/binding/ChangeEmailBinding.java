/*
 * Holds typed references to the close icon, new-email field and submit field of the change-email
 * layout, whose root is a LinearLayout. Both inflate overloads create the view tree and hand it to
 * bind. bind looks up each required child by id in a fixed order and either builds the holder or
 * throws, naming the first id not found. Callers then reach the widgets through the public final
 * fields and the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.sensorsafe.ui.common.form.EmailInputField;
import com.pelrano.sensorsafe.ui.common.form.SubmitFormField;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EmailInputField newEmail;

  @NonNull
  public final SubmitFormField submit;

  private ChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView changeEmailClose,
      @NonNull EmailInputField changeEmailNewEmail,
      @NonNull SubmitFormField changeEmailSubmit) {
    this.rootView = rootView;
    this.closeButton = changeEmailClose;
    this.newEmail = changeEmailNewEmail;
    this.submit = changeEmailSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and the inflater builds no layout parameters for it
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent, while attaching happens below only when asked; it also keeps the inflated root,
    // not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.change_email_close;
      ImageView changeEmailClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeEmailClose == null) {
        break missingId;
      }

      id = R.id.change_email_new_email;
      EmailInputField changeEmailNewEmail = (EmailInputField) ViewBindings.findChildViewById(rootView, id);
      if (changeEmailNewEmail == null) {
        break missingId;
      }

      id = R.id.change_email_submit;
      SubmitFormField changeEmailSubmit = (SubmitFormField) ViewBindings.findChildViewById(rootView, id);
      if (changeEmailSubmit == null) {
        break missingId;
      }

      return new ChangeEmailBinding((LinearLayout) rootView, changeEmailClose, changeEmailNewEmail,
          changeEmailSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
