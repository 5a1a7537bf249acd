/*
 * Inflates or wraps a permission list item whose root is a DropDownBox, exposing its action
 * button, description, content holder and expanded container. bind looks up three children, takes
 * the root itself by cast, then looks up the expanded container. It throws with the name of the
 * first missing ID. rootView and rootDropDown end up as the same object.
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

import com.pelrano.sensorsafe.ss3.ui.permissions.DropDownBox;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class PermissionDropDownItemBinding implements ViewBinding {
  @NonNull
  private final DropDownBox rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentHolder;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout expandedContainer;

  /**
   * This is the same object as rootView, filled from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final DropDownBox rootDropDown;

  private PermissionDropDownItemBinding(@NonNull DropDownBox rootView,
      @NonNull Button actionButton, @NonNull LinearLayout contentHolder,
      @NonNull TextView description, @NonNull DropDownBox rootDropDown,
      @NonNull LinearLayout expandedContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentHolder = contentHolder;
    this.description = description;
    this.rootDropDown = rootDropDown;
    this.expandedContainer = expandedContainer;
  }

  @NonNull
  public DropDownBox getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root because attachToRoot is false. Attaching happens by
    // hand and needs a non-null parent.
    View parentView = inflater.inflate(R.layout.list_item_dropdown_permission, parent, false);
    if (attachToParent) {
      parent.addView(parentView);
    }
    return bind(parentView);
  }

  @NonNull
  public static PermissionDropDownItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.item_action;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.item_content_holder;
      LinearLayout contentHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a DropDownBox throws ClassCastException
      // only after the first three children are found and before expanded_container is checked.
      DropDownBox rootDropDown = (DropDownBox) rootView;

      id = R.id.item_expanded_container;
      LinearLayout expandedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      // The root is cast again here, and rootDropDown from the earlier cast is the same reference.
      return new PermissionDropDownItemBinding((DropDownBox) rootView, actionButton,
          contentHolder, description, rootDropDown, expandedContainer);
    }
    // Only a null lookup reaches this point, and id holds that lookup's ID, such as
    // item_expanded_container when the other three were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
