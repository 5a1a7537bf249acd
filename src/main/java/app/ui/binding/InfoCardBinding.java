/*
 * Inflates or wraps an info card layout whose root is itself a MaterialCardView. It exposes the
 * card's arrow, icon, title, description, two buttons and content container, plus the guideline
 * and barriers used for layout. bind casts the root first, then looks up ten children by ID in a
 * fixed order and throws with the name of the first missing one. The root is stored twice, as
 * rootView and as cardView, so both fields point at one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class InfoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView infoCardArrow;

  @NonNull
  public final Guideline infoCardBottomGuideline;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * This is the same object that getRoot returns, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView infoCardDescription;

  @NonNull
  public final Barrier infoCardEndBarrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button infoCardMainButton;

  @NonNull
  public final Barrier infoCardStartBarrier;

  @NonNull
  public final Button infoCardSupportingButton;

  @NonNull
  public final TextView infoCardTitle;

  /**
   * Three parameters are stored under shorter field names: infoCardCardContentContainer as
   * contentContainer, infoCardCardView as cardView and infoCardIcon as icon. Several parameters
   * share a type: two Barriers, two Buttons, two ImageViews and two TextViews. The call in bind
   * must therefore keep every position exact.
   */
  private InfoCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView infoCardArrow,
      @NonNull Guideline infoCardBottomGuideline,
      @NonNull ConstraintLayout infoCardCardContentContainer,
      @NonNull MaterialCardView infoCardCardView, @NonNull TextView infoCardDescription,
      @NonNull Barrier infoCardEndBarrier, @NonNull ImageView infoCardIcon,
      @NonNull Button infoCardMainButton, @NonNull Barrier infoCardStartBarrier,
      @NonNull Button infoCardSupportingButton, @NonNull TextView infoCardTitle) {
    this.rootView = rootView;
    this.infoCardArrow = infoCardArrow;
    this.infoCardBottomGuideline = infoCardBottomGuideline;
    this.contentContainer = infoCardCardContentContainer;
    this.cardView = infoCardCardView;
    this.infoCardDescription = infoCardDescription;
    this.infoCardEndBarrier = infoCardEndBarrier;
    this.icon = infoCardIcon;
    this.infoCardMainButton = infoCardMainButton;
    this.infoCardStartBarrier = infoCardStartBarrier;
    this.infoCardSupportingButton = infoCardSupportingButton;
    this.infoCardTitle = infoCardTitle;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View parentView = inflater.inflate(R.layout.view_info_card, parent, false);
    if (attachToParent) {
      parent.addView(parentView);
    }
    return bind(parentView);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when every child exists. It is taken by cast because
      // findChildViewById does not match the root view itself.
      MaterialCardView infoCardCardView = (MaterialCardView) rootView;

      id = R.id.info_card_arrow;
      ImageView infoCardArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoCardArrow == null) {
        break missingId;
      }

      id = R.id.info_card_bottom_guideline;
      Guideline infoCardBottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (infoCardBottomGuideline == null) {
        break missingId;
      }

      id = R.id.info_card_card_content_container;
      ConstraintLayout infoCardCardContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoCardCardContentContainer == null) {
        break missingId;
      }

      id = R.id.info_card_description;
      TextView infoCardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoCardDescription == null) {
        break missingId;
      }

      // The barriers and the guideline are layout helpers, yet a missing one still aborts bind
      // just as a missing visible view does.
      id = R.id.info_card_end_barrier;
      Barrier infoCardEndBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (infoCardEndBarrier == null) {
        break missingId;
      }

      id = R.id.info_card_icon;
      ImageView infoCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoCardIcon == null) {
        break missingId;
      }

      id = R.id.info_card_main_button;
      Button infoCardMainButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (infoCardMainButton == null) {
        break missingId;
      }

      id = R.id.info_card_start_barrier;
      Barrier infoCardStartBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (infoCardStartBarrier == null) {
        break missingId;
      }

      id = R.id.info_card_supporting_button;
      Button infoCardSupportingButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (infoCardSupportingButton == null) {
        break missingId;
      }

      id = R.id.info_card_title;
      TextView infoCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoCardTitle == null) {
        break missingId;
      }

      // infoCardCardView fills both the rootView and the cardView parameters.
      return new InfoCardBinding(infoCardCardView, infoCardArrow,
          infoCardBottomGuideline, infoCardCardContentContainer, infoCardCardView,
          infoCardDescription, infoCardEndBarrier, infoCardIcon, infoCardMainButton,
          infoCardStartBarrier, infoCardSupportingButton, infoCardTitle);
    }
    // For example, if the arrow is found but info_card_bottom_guideline is not, the break leaves
    // id at that guideline's ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
