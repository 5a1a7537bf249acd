/*
 * Wraps a view that is itself an InfoCard, with no child lookups. bind rejects null and casts the
 * view, and both rootView and card refer to that one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;

public final class InfoCardBinding7 implements ViewBinding {
  @NonNull
  private final InfoCard rootView;

  @NonNull
  public final InfoCard card;

  private InfoCardBinding7(@NonNull InfoCard rootView, @NonNull InfoCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public InfoCard getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding7 bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException with the message "rootView" before the cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an InfoCard.
    InfoCard card = (InfoCard) rootView;
    return new InfoCardBinding7((InfoCard) rootView, card);
  }
}
