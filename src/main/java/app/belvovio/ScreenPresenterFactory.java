/*
 * Builds CalraZoPresenter objects for Dagger from thirteen providers, one for each constructor
 * argument. get() pulls a value from every provider and passes them to the static newInstance,
 * which calls the constructor. create() is the static entry point that wraps the providers in a
 * factory. The factory keeps no presenter, so each get() yields a new one and asks all providers
 * again. The PerScreen scope recorded above is not applied inside this class.
 */
package app.belvovio;

import account4.DiscoverNewSS2DeviceRouter;

import app.data.DurationFormatter;
import app.di.factories.ProductSlugFetcher;
import app.images.CalraZoStateObservable;
import app.images.CountdownTimer;
import app.images.DeleteOtherImagesCompletable;
import app.images.SaveDeviceImageSingle;
import app.sync.BluetoothCommandSender;
import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import image.PickImageDialogFactory;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Per-screen binding for CalraZoPresenter. The surrounding screen scope decides how long one
 * presenter lives; this factory builds a new one on each get().
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ScreenPresenterFactory implements Factory<CalraZoPresenter> {
  /**
   * This is an unqualified String binding, since the class records no qualifier. It becomes the
   * presenter's first argument.
   */
  private final Provider<String> name;

  private final Provider<BluetoothServiceDelegate> delegate;

  private final Provider<PickImageDialogFactory> deviceStore;

  private final Provider<CalraZoStateObservable> settingsProvider;

  private final Provider<DiscoverNewSS2DeviceRouter> userStore;

  private final Provider<CountdownTimer> flowProvider;

  private final Provider<DurationFormatter> analytics;

  private final Provider<BluetoothCommandSender> productProvider;

  private final Provider<SaveDeviceImageSingle> alertProvider;

  /**
   * Time reaches the presenter through this injected Clock, so the presenter uses whatever the
   * component binds for java.time.Clock.
   */
  private final Provider<Clock> clock;

  private final Provider<DeleteOtherImagesCompletable> pairingProvider;

  private final Provider<TrackingDispatcher> setupProvider;

  private final Provider<ProductSlugFetcher> helperProvider;

  /**
   * The constructor only stores the providers. Nothing is read from them until get(), so building
   * the factory creates no dependency.
   */
  public ScreenPresenterFactory(Provider<String> name,
      Provider<BluetoothServiceDelegate> delegate, Provider<PickImageDialogFactory> deviceStore,
      Provider<CalraZoStateObservable> settingsProvider,
      Provider<DiscoverNewSS2DeviceRouter> userStore, Provider<CountdownTimer> flowProvider,
      Provider<DurationFormatter> analytics,
      Provider<BluetoothCommandSender> productProvider,
      Provider<SaveDeviceImageSingle> alertProvider, Provider<Clock> clock,
      Provider<DeleteOtherImagesCompletable> pairingProvider,
      Provider<TrackingDispatcher> setupProvider,
      Provider<ProductSlugFetcher> helperProvider) {
    this.name = name;
    this.delegate = delegate;
    this.deviceStore = deviceStore;
    this.settingsProvider = settingsProvider;
    this.userStore = userStore;
    this.flowProvider = flowProvider;
    this.analytics = analytics;
    this.productProvider = productProvider;
    this.alertProvider = alertProvider;
    this.clock = clock;
    this.pairingProvider = pairingProvider;
    this.setupProvider = setupProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Java evaluates the thirteen provider calls left to right. If one of them throws, the later
   * providers are not asked and no presenter is built.
   */
  @Override
  public CalraZoPresenter get() {
    // The argument order must match CalraZoPresenter's constructor exactly. Field names such as
    // deviceStore or analytics do not describe their types, so check by type, not by name.
    return newInstance(name.get(), delegate.get(), deviceStore.get(), settingsProvider.get(), userStore.get(), flowProvider.get(), analytics.get(), productProvider.get(), alertProvider.get(), clock.get(), pairingProvider.get(), setupProvider.get(), helperProvider.get());
  }

  /**
   * This static route to a factory is equivalent to the constructor. Its parameters are in the
   * same order as newInstance and the presenter constructor.
   */
  public static ScreenPresenterFactory create(Provider<String> name,
      Provider<BluetoothServiceDelegate> delegate, Provider<PickImageDialogFactory> deviceStore,
      Provider<CalraZoStateObservable> settingsProvider,
      Provider<DiscoverNewSS2DeviceRouter> userStore, Provider<CountdownTimer> flowProvider,
      Provider<DurationFormatter> analytics,
      Provider<BluetoothCommandSender> productProvider,
      Provider<SaveDeviceImageSingle> alertProvider, Provider<Clock> clock,
      Provider<DeleteOtherImagesCompletable> pairingProvider,
      Provider<TrackingDispatcher> setupProvider,
      Provider<ProductSlugFetcher> helperProvider) {
    return new ScreenPresenterFactory(name, delegate, deviceStore, settingsProvider, userStore, flowProvider, analytics, productProvider, alertProvider, clock, pairingProvider, setupProvider, helperProvider);
  }

  /**
   * Builds a presenter from ready values without any provider, for callers that already hold every
   * dependency. It makes no null checks, so a null argument reaches the constructor unchanged.
   */
  public static CalraZoPresenter newInstance(String name, BluetoothServiceDelegate delegate,
      PickImageDialogFactory deviceStore, CalraZoStateObservable settingsProvider,
      DiscoverNewSS2DeviceRouter userStore, CountdownTimer flowProvider,
      DurationFormatter analytics, BluetoothCommandSender productProvider,
      SaveDeviceImageSingle alertProvider, Clock clock,
      DeleteOtherImagesCompletable pairingProvider, TrackingDispatcher setupProvider,
      ProductSlugFetcher helperProvider) {
    return new CalraZoPresenter(name, delegate, deviceStore, settingsProvider, userStore, flowProvider, analytics, productProvider, alertProvider, clock, pairingProvider, setupProvider, helperProvider);
  }
}
