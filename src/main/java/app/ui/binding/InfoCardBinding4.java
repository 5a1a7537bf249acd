/*
 * Wraps a layout whose root is itself an InfoCard, so bind does no lookups, and both the root and
 * splashUpdateEmailInfoCard refer to the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;

import androidx.viewbinding.ViewBinding;
public final class InfoCardBinding4 implements ViewBinding {
  @NonNull
  private final InfoCard rootView;

  @NonNull
  public final InfoCard splashUpdateEmailInfoCard;

  private InfoCardBinding4(@NonNull InfoCard rootView,
      @NonNull InfoCard splashUpdateEmailInfoCard) {
    this.rootView = rootView;
    this.splashUpdateEmailInfoCard = splashUpdateEmailInfoCard;
  }

  @NonNull
  public static InfoCardBinding4 bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds silently; without it, a null root would
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InfoCard splashUpdateEmailInfoCard = (InfoCard) rootView;

    return new InfoCardBinding4((InfoCard) rootView, splashUpdateEmailInfoCard);
  }

  @Override
  public InfoCard getRoot() {
    return rootView;
  }
}
