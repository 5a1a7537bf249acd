/*
 * Binds a seat card view tree that was already created elsewhere into fifteen final fields; there
 * is no inflate method, so callers always supply the view. bind looks up each child in a fixed
 * order and takes the root itself as seatCardRoot partway through. It builds the holder only when
 * all fourteen lookups succeed, and otherwise throws a NullPointerException naming the missing id.
 * The ConstraintLayout root serves as both getRoot and seatCardRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SeatCardBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as seatCardRoot, because bind passes one object for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root. It is not the root itself, which findChildViewById cannot
   * return.
   */
  @NonNull
  public final MaterialCardView seatCard;

  @NonNull
  public final MaterialCardView seatCardBatteryStatusCard;

  @NonNull
  public final ImageView seatCardBatteryStatusIcon;

  @NonNull
  public final TextView seatCardBatteryStatusText;

  @NonNull
  public final ConstraintLayout seatCardContainer;

  /**
   * Typed only as View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View seatCardDivider;

  /**
   * Identical to getRoot(). Setting a property through either reference affects the same view.
   */
  @NonNull
  public final ConstraintLayout seatCardRoot;

  @NonNull
  public final ConstraintLayout seatCardLayout;

  @NonNull
  public final TextView seatCardName;

  @NonNull
  public final ImageView seatCardPicture;

  @NonNull
  public final MaterialCardView seatCardPictureCard;

  @NonNull
  public final TextView seatCardState;

  @NonNull
  public final ImageView seatCardStatus;

  @NonNull
  public final FrameLayout seatCardStatusFrame;

  @NonNull
  public final ImageView seatCardVendorLogo;

  private SeatCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView seatCard,
      @NonNull MaterialCardView seatCardBatteryStatusCard,
      @NonNull ImageView seatCardBatteryStatusIcon, @NonNull TextView seatCardBatteryStatusText,
      @NonNull ConstraintLayout seatCardContainer, @NonNull View seatCardDivider,
      @NonNull ConstraintLayout seatCardRoot,
      @NonNull ConstraintLayout seatCardLayout, @NonNull TextView seatCardName,
      @NonNull ImageView seatCardPicture, @NonNull MaterialCardView seatCardPictureCard,
      @NonNull TextView seatCardState, @NonNull ImageView seatCardStatus,
      @NonNull FrameLayout seatCardStatusFrame, @NonNull ImageView seatCardVendorLogo) {
    this.rootView = rootView;
    this.seatCard = seatCard;
    this.seatCardBatteryStatusCard = seatCardBatteryStatusCard;
    this.seatCardBatteryStatusIcon = seatCardBatteryStatusIcon;
    this.seatCardBatteryStatusText = seatCardBatteryStatusText;
    this.seatCardContainer = seatCardContainer;
    this.seatCardDivider = seatCardDivider;
    this.seatCardRoot = seatCardRoot;
    this.seatCardLayout = seatCardLayout;
    this.seatCardName = seatCardName;
    this.seatCardPicture = seatCardPicture;
    this.seatCardPictureCard = seatCardPictureCard;
    this.seatCardState = seatCardState;
    this.seatCardStatus = seatCardStatus;
    this.seatCardStatusFrame = seatCardStatusFrame;
    this.seatCardVendorLogo = seatCardVendorLogo;
  }

  @NonNull
  public static SeatCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.seat_card;
      // The search covers only the root's descendants. The cast throws ClassCastException if the
      // view found is not a MaterialCardView, and each later lookup behaves the same way.
      MaterialCardView seatCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (seatCard == null) {
        break missingId;
      }

      id = R.id.seat_card_battery_status_card;
      MaterialCardView seatCardBatteryStatusCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardBatteryStatusCard == null) {
        break missingId;
      }

      id = R.id.seat_card_battery_status_icon;
      ImageView seatCardBatteryStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardBatteryStatusIcon == null) {
        break missingId;
      }

      id = R.id.seat_card_battery_status_text;
      TextView seatCardBatteryStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardBatteryStatusText == null) {
        break missingId;
      }

      id = R.id.seat_card_container;
      ConstraintLayout seatCardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatCardContainer == null) {
        break missingId;
      }

      id = R.id.seat_card_divider;
      // No cast is applied, so this lookup fails only when the id is absent.
      View seatCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (seatCardDivider == null) {
        break missingId;
      }

      // This cast comes after six lookups. A missing view among those six gives a
      // NullPointerException first, while a root that is not a ConstraintLayout fails here with
      // ClassCastException even if the later children exist.
      ConstraintLayout seatCardRoot = (ConstraintLayout) rootView;

      id = R.id.seat_card_layout;
      ConstraintLayout seatCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatCardLayout == null) {
        break missingId;
      }

      id = R.id.seat_card_name;
      TextView seatCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardName == null) {
        break missingId;
      }

      id = R.id.seat_card_picture;
      ImageView seatCardPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardPicture == null) {
        break missingId;
      }

      id = R.id.seat_card_picture_card;
      MaterialCardView seatCardPictureCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardPictureCard == null) {
        break missingId;
      }

      id = R.id.seat_card_state;
      TextView seatCardState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardState == null) {
        break missingId;
      }

      id = R.id.seat_card_status;
      ImageView seatCardStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardStatus == null) {
        break missingId;
      }

      id = R.id.seat_card_status_frame;
      FrameLayout seatCardStatusFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatCardStatusFrame == null) {
        break missingId;
      }

      id = R.id.seat_card_vendor_logo;
      ImageView seatCardVendorLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatCardVendorLogo == null) {
        break missingId;
      }

      // seatCardRoot is passed twice, filling both rootView and the public seatCardRoot field.
      return new SeatCardBinding(seatCardRoot, seatCard, seatCardBatteryStatusCard, seatCardBatteryStatusIcon, seatCardBatteryStatusText, seatCardContainer, seatCardDivider, seatCardRoot, seatCardLayout, seatCardName, seatCardPicture, seatCardPictureCard, seatCardState, seatCardStatus, seatCardStatusFrame, seatCardVendorLogo);
    }
    // id holds the last id tried; for example, a missing vendor logo yields a message naming
    // seat_card_vendor_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root cast during bind, the same object exposed as seatCardRoot.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
