/*
 * Holds typed references to a seat type list item: a divider, a holder layout, an image and a name
 * under a LinearLayout root. inflate creates the item layout and calls bind, which looks up the
 * four children in order. The first missing child raises a NullPointerException naming its id. The
 * root is cast only when the holder is built, after all lookups pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SeatTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view with this id satisfies the lookup.
   */
  @NonNull
  public final View seatTypeDivider;

  @NonNull
  public final ConstraintLayout seatTypeHolder;

  @NonNull
  public final ImageView seatTypeImage;

  @NonNull
  public final TextView seatTypeName;

  private SeatTypeItemBinding(@NonNull LinearLayout rootView, @NonNull View seatTypeDivider,
      @NonNull ConstraintLayout seatTypeHolder, @NonNull ImageView seatTypeImage,
      @NonNull TextView seatTypeName) {
    this.rootView = rootView;
    this.seatTypeDivider = seatTypeDivider;
    this.seatTypeHolder = seatTypeHolder;
    this.seatTypeImage = seatTypeImage;
    this.seatTypeName = seatTypeName;
  }

  /**
   * Returns the LinearLayout root cast in bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.list_item_seat_type, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatTypeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.seat_type_divider;
      View seatTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (seatTypeDivider == null) {
        break missingId;
      }

      id = R.id.seat_type_holder;
      ConstraintLayout seatTypeHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatTypeHolder == null) {
        break missingId;
      }

      id = R.id.seat_type_image;
      ImageView seatTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatTypeImage == null) {
        break missingId;
      }

      id = R.id.seat_type_name;
      TextView seatTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatTypeName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all four
      // children were found.
      return new SeatTypeItemBinding((LinearLayout) rootView, seatTypeDivider, seatTypeHolder,
          seatTypeImage, seatTypeName);
    }
    // id still holds the id that failed, so the message names exactly the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
