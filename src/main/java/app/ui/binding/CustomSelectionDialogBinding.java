/*
 * Gives the selection dialog direct handles on its title, info text, RecyclerView and two buttons.
 * Only the three-argument inflate exists, so callers always pass a parent, which may be null, and
 * whether to attach. bind resolves the five ids in declaration order and returns only when all of
 * them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.dialog_custom_selection, the body of CustomSelectionDialog: title, info line, the
 * list of choices and the cancel and confirm buttons.
 */
public final class CustomSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private CustomSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView infoText, @NonNull RecyclerView recycler, @NonNull Button cancelButton,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.infoText = infoText;
    this.recycler = recycler;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the view passed to bind; with
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the throw with id still set to that lookup.
    missingId: {
      id = R.id.custom_selection_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.custom_selection_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.custom_selection_recycler;
      // Found like any other child; no layout manager or adapter is set on the RecyclerView here.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.custom_selection_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.custom_selection_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new CustomSelectionDialogBinding((LinearLayout) rootView, titleText, infoText, recycler, cancelButton,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
