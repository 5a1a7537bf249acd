/*
 * Wraps a layout whose root view is itself an `InfoCard`. `bind` casts the root and stores it
 * twice, as root and as `infoCard`.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;

public final class StandaloneInfoCardBinding implements ViewBinding {
  @NonNull
  private final InfoCard rootView;

  @NonNull
  public final InfoCard infoCard;

  private StandaloneInfoCardBinding(@NonNull InfoCard rootView, @NonNull InfoCard infoCard) {
    this.rootView = rootView;
    this.infoCard = infoCard;
  }

  @Override
  @NonNull
  public InfoCard getRoot() {
    return rootView;
  }

  @NonNull
  public static StandaloneInfoCardBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs that would reach `rootView` first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InfoCard infoCard = (InfoCard) rootView;

    // Both fields end up referring to the same `InfoCard` object.
    return new StandaloneInfoCardBinding((InfoCard) rootView, infoCard);
  }
}
