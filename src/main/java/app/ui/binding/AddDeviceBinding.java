/*
 * Binds an already inflated layout whose root is a ConstraintLayout to a typed holder, resolving
 * its one required button by id and throwing if that button is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class AddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDeviceButton;

  private AddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button addDeviceButton) {
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
  }

  @NonNull
  public static AddDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.addDeviceButton;
      Button addDeviceButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      // The root itself is cast here, so a root of any other class throws ClassCastException even
      // after the button was found.
      return new AddDeviceBinding((ConstraintLayout) rootView, addDeviceButton);
    }
    // Reached only through the break, so id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
