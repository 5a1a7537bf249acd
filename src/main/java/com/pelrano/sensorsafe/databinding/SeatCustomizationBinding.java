/*
 * Exposes the four required views of the seat customization screen: the back button, the seat
 * image, the editable seat name and the finish button. The inflate overloads inflate
 * R.layout.activity_seat_customization and pass its root to bind. bind finds each view in a fixed
 * order, and the first one it cannot find aborts the process with a NullPointerException naming
 * that ID. Only when all are found does it build the immutable binding. The EditText field is the
 * place to read and write the entered name.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_seat_customization: back, seat photo, seat name and finish.
 */
public final class SeatCustomizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, so the layout element under seat_customization_back must be that class or a
   * subclass. Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton seatCustomizationBack;

  @NonNull
  public final ImageView seatCustomizationImage;

  @NonNull
  public final EditText seatCustomizationName;

  @NonNull
  public final Button seatCustomizationFinish;

  /**
   * Private, so bind is the only path that creates an instance, and only after every view has been
   * found.
   */
  private SeatCustomizationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton seatCustomizationBack, @NonNull ImageView seatCustomizationImage, @NonNull EditText seatCustomizationName, @NonNull Button seatCustomizationFinish) {
    this.rootView = rootView;
    this.seatCustomizationBack = seatCustomizationBack;
    this.seatCustomizationImage = seatCustomizationImage;
    this.seatCustomizationName = seatCustomizationName;
    this.seatCustomizationFinish = seatCustomizationFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatCustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so bind receives the inflated root itself. A non-null parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_seat_customization, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatCustomizationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. For example, if seat_customization_name is missing,
    // the first two lookups succeed, the third breaks, and the message names
    // seat_customization_name.
    missingId: {
      id = R.id.seat_customization_back;
      ImageButton seatCustomizationBack = ViewBindings.findChildViewById(rootView, id);
      if (seatCustomizationBack == null) {
        break missingId;
      }

      id = R.id.seat_customization_image;
      ImageView seatCustomizationImage = ViewBindings.findChildViewById(rootView, id);
      if (seatCustomizationImage == null) {
        break missingId;
      }

      id = R.id.seat_customization_name;
      EditText seatCustomizationName = ViewBindings.findChildViewById(rootView, id);
      if (seatCustomizationName == null) {
        break missingId;
      }

      id = R.id.seat_customization_finish;
      Button seatCustomizationFinish = ViewBindings.findChildViewById(rootView, id);
      if (seatCustomizationFinish == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a LinearLayout root.
      return new SeatCustomizationBinding((LinearLayout) rootView, seatCustomizationBack, seatCustomizationImage, seatCustomizationName, seatCustomizationFinish);
    }
    // getResourceName converts the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
