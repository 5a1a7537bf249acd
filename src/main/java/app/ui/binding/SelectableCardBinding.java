/*
 * Binds the views of a card layout whose root is a MaterialCardView holding a checkmark, image,
 * title, description, divider, content holder and ConstraintLayout helpers. inflate builds the
 * layout from its resource and passes the root to bind. bind looks up each child by id, stops at
 * the first one absent and throws a NullPointerException with that id's resource name. The root
 * appears twice in the result, as root and as card. Several fields have names that differ from
 * their constructor parameters, so the argument order in bind is what ties each view to its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View Holder class for the layout.
 * Provide access to all views in the layout by field reference.
 */
public final class SelectableCardBinding implements ViewBinding {
  private final MaterialCardView root;

  public final ImageView checkmark;

  /**
   * Same object as root; bind casts it from the passed view rather than looking it up, so it is
   * never reported missing.
   */
  public final MaterialCardView card;

  public final Barrier barrier;

  public final Group selectableCardBottomPart;

  public final ConstraintLayout cardContentContainer;

  public final FrameLayout selectableCardContentHolder;

  public final TextView selectableCardDescription;

  public final LinearLayout divider;

  public final ImageView selectableCardImage;

  public final TextView title;

  /**
   * Parameter names differ from field names: bottomPart fills selectableCardBottomPart and image
   * fills selectableCardImage. The position of each argument, not its name, decides which field it
   * lands in.
   */
  private SelectableCardBinding(MaterialCardView root, ImageView checkmark,
      MaterialCardView card, Barrier barrier, Group bottomPart, ConstraintLayout cardContentContainer,
      FrameLayout contentHolder, TextView description, LinearLayout divider,
      ImageView image, TextView title) {
    this.root = root;
    this.checkmark = checkmark;
    this.card = card;
    this.barrier = barrier;
    this.selectableCardBottomPart = bottomPart;
    this.cardContentContainer = cardContentContainer;
    this.selectableCardContentHolder = contentHolder;
    this.selectableCardDescription = description;
    this.divider = divider;
    this.selectableCardImage = image;
    this.title = title;
  }

  /**
   * Inflates the layout, adds it to {@code parent} when {@code attachToParent} is set, and binds
   * its views.
   */
  public static SelectableCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the card root, which bind casts to
    // MaterialCardView; the parent only supplies layout parameters until the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.view_selectable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an already inflated layout; throws {@link NullPointerException} naming the
   * first missing view.
   */
  public static SelectableCardBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = (ImageView) ViewBindings.findChildViewById(view, id);
      if (checkmark == null) {
        break missingId;
      }

      // The cast comes after the checkmark lookup, so a root of another type with no checkmark
      // child is reported as a missing checkmark instead of failing with ClassCastException; with
      // a checkmark present it throws here.
      MaterialCardView card = (MaterialCardView) view;

      id = R.id.selectable_card_barrier;
      Barrier selectableCardBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
      if (selectableCardBarrier == null) {
        break missingId;
      }

      id = R.id.selectable_card_bottom_part;
      Group selectableCardBottomPart = (Group) ViewBindings.findChildViewById(view, id);
      if (selectableCardBottomPart == null) {
        break missingId;
      }

      id = R.id.selectable_card_card_content_container;
      ConstraintLayout selectableCardCardContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (selectableCardCardContentContainer == null) {
        break missingId;
      }

      id = R.id.selectable_card_content_holder;
      FrameLayout selectableCardContentHolder = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (selectableCardContentHolder == null) {
        break missingId;
      }

      id = R.id.selectable_card_description;
      TextView selectableCardDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (selectableCardDescription == null) {
        break missingId;
      }

      id = R.id.selectable_card_divider;
      LinearLayout selectableCardDivider = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (selectableCardDivider == null) {
        break missingId;
      }

      id = R.id.selectable_card_image;
      ImageView selectableCardImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (selectableCardImage == null) {
        break missingId;
      }

      // The title field is filled from the selectable_card_title id, and the divider field from
      // selectable_card_divider, both under shorter field names.
      id = R.id.selectable_card_title;
      TextView selectableCardTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (selectableCardTitle == null) {
        break missingId;
      }

      return new SelectableCardBinding((MaterialCardView) view, checkmark, card,
          selectableCardBarrier, selectableCardBottomPart, selectableCardCardContentContainer,
          selectableCardContentHolder, selectableCardDescription, selectableCardDivider,
          selectableCardImage, selectableCardTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }
}
