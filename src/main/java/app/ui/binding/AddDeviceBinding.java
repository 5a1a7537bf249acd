package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;

import n0.a_2;
import n0.b_2;

/**
 * Binding for a layout whose only required child is the add-device button.
 */
public final class AddDeviceBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDeviceButton;

  private AddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button addDeviceButton) {
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
  }

  /**
   * The root is cast to ConstraintLayout only after the button is found, so a missing button is
   * reported before a wrong root type.
   */
  @NonNull
  public static AddDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.addDeviceButton;
      Button addDeviceButton = (Button) b_2.a(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      return new AddDeviceBinding((ConstraintLayout) rootView, addDeviceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
