/*
 * Binds a layout whose root view is itself an InfoCard, exposing it both as the root and as the
 * card field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;

import androidx.viewbinding.ViewBinding;
public final class InfoCardBinding2 implements ViewBinding {
  @NonNull
  private final InfoCard rootView;

  @NonNull
  public final InfoCard card;

  private InfoCardBinding2(@NonNull InfoCard rootView, @NonNull InfoCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @NonNull
  public InfoCard getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding2 bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message rootView instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // card and the root are the same object, and a view that is not an InfoCard throws
    // ClassCastException here.
    InfoCard card = (InfoCard) rootView;

    return new InfoCardBinding2((InfoCard) rootView, card);
  }
}
