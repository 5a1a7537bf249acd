/*
 * Fills three fields of HomeZensaBexFragment: an IntentHelper, a Clock and a GpsAlertPresenter.
 * All work happens in the static inject methods, because injectMembers itself throws
 * UnsupportedOperationException. Each field has to be set through its own static call, and the
 * three calls do not depend on each other's order.
 */
package app.di.zensabex;

import app.factory.context.IntentHelper;

import com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.time.Clock;

@QualifierMetadata
@DaggerGenerated
public final class ZensaBexFragmentInjector implements MembersInjector<HomeZensaBexFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(HomeZensaBexFragment instance) {
    throw new UnsupportedOperationException();
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexFragment.intentHelper")
  public static void injectIntentHelper(HomeZensaBexFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexFragment.clock")
  public static void injectClock(HomeZensaBexFragment instance, Clock clock) {
    instance.clock = clock;
  }

  /**
   * Stores a GpsAlertPresenter, the type ZensaBexPresenterFactory builds, into the field named in
   * the signature annotation. The value is written without checks, so null clears the field.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexFragment.homeZensaBexPresenter")
  public static void injectHomeZensaBexPresenter(HomeZensaBexFragment instance,
      GpsAlertPresenter homeZensaBexPresenter) {
    instance.homeZensaBexPresenter = homeZensaBexPresenter;
  }
}
