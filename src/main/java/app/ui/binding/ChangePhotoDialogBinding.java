/*
 * Binds the change-photo dialog's two text views to typed fields, with no inflate method, so
 * callers must pass an already inflated view to bind. bind finds the change text and then the
 * delete text, and it throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class ChangePhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView deleteText;

  private ChangePhotoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView changeText,
      @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhotoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If change_photo_dialog_change is absent, the break skips the delete lookup and id still
    // names the change text in the message.
    missingId: {
      id = R.id.change_photo_dialog_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.change_photo_dialog_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChangePhotoDialogBinding((LinearLayout) rootView, changeText, deleteText);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
