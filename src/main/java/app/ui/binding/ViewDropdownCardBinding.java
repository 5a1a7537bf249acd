/*
 * Binds the views of the dropdown card layout, whose root is a LinearLayout. inflate creates the
 * tree from R.layout.view_dropdown_card and passes its root to bind. bind finds each child by ID
 * in a fixed order and either builds the binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class ViewDropdownCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout whose root has
   * another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dropdownCard;

  @NonNull
  public final ImageView dropdownCardArrow;

  @NonNull
  public final ConstraintLayout dropdownCardCollapsedContainer;

  /**
   * This view and dropdownCardExpandedContainer share the LinearLayout type but are separate views
   * found under different IDs; neither can be the root, because lookups only search below it.
   */
  @NonNull
  public final LinearLayout dropdownCardContainer;

  @NonNull
  public final LinearLayout dropdownCardExpandedContainer;

  @NonNull
  public final ImageView dropdownCardIcon;

  @NonNull
  public final TextView dropdownCardTitle;

  @NonNull
  public final View itemDivider;

  private ViewDropdownCardBinding(@NonNull LinearLayout rootView, @NonNull CardView dropdownCard,
      @NonNull ImageView dropdownCardArrow,
      @NonNull ConstraintLayout dropdownCardCollapsedContainer,
      @NonNull LinearLayout dropdownCardContainer,
      @NonNull LinearLayout dropdownCardExpandedContainer, @NonNull ImageView dropdownCardIcon,
      @NonNull TextView dropdownCardTitle, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.dropdownCard = dropdownCard;
    this.dropdownCardArrow = dropdownCardArrow;
    this.dropdownCardCollapsedContainer = dropdownCardCollapsedContainer;
    this.dropdownCardContainer = dropdownCardContainer;
    this.dropdownCardExpandedContainer = dropdownCardExpandedContainer;
    this.dropdownCardIcon = dropdownCardIcon;
    this.dropdownCardTitle = dropdownCardTitle;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is always passed explicitly: null with attachToParent false gives a detached root,
   * while attachToParent true requires a non-null parent for the addView call.
   */
  @NonNull
  public static ViewDropdownCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root itself; with true and a
    // non-null parent, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.view_dropdown_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropdownCardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID that was not found.
    int id;
    // Lookups run in declaration order and stop at the first null, so a layout missing several
    // views reports only the earliest one. A view of the wrong type fails at its assignment with a
    // ClassCastException instead.
    missingId: {
      id = R.id.dropdown_card;
      CardView dropdownCard = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCard == null) {
        break missingId;
      }

      id = R.id.dropdown_card_arrow;
      ImageView dropdownCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardArrow == null) {
        break missingId;
      }

      id = R.id.dropdown_card_collapsed_container;
      ConstraintLayout dropdownCardCollapsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardCollapsedContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_card_container;
      LinearLayout dropdownCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_card_expanded_container;
      LinearLayout dropdownCardExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardExpandedContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_card_icon;
      ImageView dropdownCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_card_title;
      TextView dropdownCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardTitle == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the constructor receives no nulls; the
      // rootView cast is the last check and throws a ClassCastException if the root is not a
      // LinearLayout.
      return new ViewDropdownCardBinding((LinearLayout) rootView, dropdownCard, dropdownCardArrow,
          dropdownCardCollapsedContainer, dropdownCardContainer, dropdownCardExpandedContainer,
          dropdownCardIcon, dropdownCardTitle, itemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
