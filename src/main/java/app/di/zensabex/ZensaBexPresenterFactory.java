/*
 * Creates GpsAlertPresenter objects from a BluetoothServiceDelegate, a UuidGenerator, a Clock and
 * a TrackingDispatcher. Each dependency is held as a Provider. get draws one value from each, in
 * delegate, generator, clock and dispatcher order, and passes them to newInstance, which calls the
 * presenter constructor. GpsAlertPresenter is also the type ZensaBexFragmentInjector writes into
 * the fragment.
 */
package app.di.zensabex;

import app.di.singleton.UuidGenerator;
import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class ZensaBexPresenterFactory implements Factory<GpsAlertPresenter> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  /**
   * This field is named for intents but typed as UuidGenerator, and it fills the presenter's
   * second constructor argument.
   */
  private final Provider<UuidGenerator> intentProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TrackingDispatcher> sourceProvider;

  public ZensaBexPresenterFactory(
      Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<UuidGenerator> intentProvider,
      Provider<Clock> clockProvider,
      Provider<TrackingDispatcher> sourceProvider) {
    this.delegateProvider = delegateProvider;
    this.intentProvider = intentProvider;
    this.clockProvider = clockProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GpsAlertPresenter get() {
    // Every get draws fresh values from all four providers. Whether two presenters share a
    // dependency depends on what each provider returns, and an exception from any provider stops
    // construction.
    return newInstance(
        delegateProvider.get(), intentProvider.get(), clockProvider.get(), sourceProvider.get());
  }

  public static ZensaBexPresenterFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<UuidGenerator> intentProvider,
      Provider<Clock> clockProvider,
      Provider<TrackingDispatcher> sourceProvider) {
    return new ZensaBexPresenterFactory(
        delegateProvider, intentProvider, clockProvider, sourceProvider);
  }

  public static GpsAlertPresenter newInstance(
      BluetoothServiceDelegate delegate,
      UuidGenerator intent,
      Clock clock,
      TrackingDispatcher source) {
    return new GpsAlertPresenter(delegate, intent, clock, source);
  }
}
