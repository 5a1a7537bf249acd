/*
 * Wraps a view that is itself an InfoCard and exposes it both as the root and as card; null throws
 * NullPointerException naming the argument, and any other view type throws ClassCastException at
 * the cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;

public final class InfoCardBinding5 implements ViewBinding {
  private final InfoCard rootView;

  public final InfoCard card;

  private InfoCardBinding5(InfoCard rootView, InfoCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  public static InfoCardBinding5 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InfoCard card = (InfoCard) rootView;

    return new InfoCardBinding5((InfoCard) rootView, card);
  }

  @Override
  public InfoCard getRoot() {
    return rootView;
  }
}
