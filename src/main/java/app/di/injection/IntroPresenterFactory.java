/*
 * Builds LoginPresenter objects from eight dependencies, each held behind its own Provider. get()
 * resolves all eight and hands them to newInstance, which calls the LoginPresenter constructor.
 * create and the constructor only store the providers, so nothing is resolved until get() runs.
 */
package app.di.injection;

import app.di.providers.FamilyLoader;
import app.di.singleton.UuidGenerator;
import app.startup.ShutdownBannerRepository;
import app.tracking.TrackingClient;

import account4.ConnectionManager;
import account4.DeviceScanner;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * The scope metadata names the PerScreen annotation. The qualifier metadata records that a
 * javax.inject.Named qualifier is applied to at least one of the dependencies.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IntroPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Field names and newInstance parameter names do not follow their types. Match arguments by
   * position and type, not by name.
   */
  private final Provider<FamilyLoader> scanProvider;

  private final Provider<ConnectionManager> bleProvider;

  private final Provider<TrackingClient> filterProvider;

  private final Provider<BluetoothServiceDelegate> bluetoothProvider;

  private final Provider<UuidGenerator> authProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DeviceScanner> deviceProvider;

  private final Provider<ShutdownBannerRepository> helperProvider;

  public IntroPresenterFactory(Provider<FamilyLoader> scanProvider,
      Provider<ConnectionManager> bleProvider, Provider<TrackingClient> filterProvider,
      Provider<BluetoothServiceDelegate> bluetoothProvider, Provider<UuidGenerator> authProvider,
      Provider<Clock> clockProvider, Provider<DeviceScanner> deviceProvider,
      Provider<ShutdownBannerRepository> helperProvider) {
    this.scanProvider = scanProvider;
    this.bleProvider = bleProvider;
    this.filterProvider = filterProvider;
    this.bluetoothProvider = bluetoothProvider;
    this.authProvider = authProvider;
    this.clockProvider = clockProvider;
    this.deviceProvider = deviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LoginPresenter get() {
    // The arguments are resolved left to right, from scanProvider to helperProvider. Any exception
    // stops the chain, and no presenter is created.
    return newInstance(scanProvider.get(), bleProvider.get(), filterProvider.get(), bluetoothProvider.get(), authProvider.get(), clockProvider.get(), deviceProvider.get(), helperProvider.get());
  }

  public static IntroPresenterFactory create(Provider<FamilyLoader> scanProvider,
      Provider<ConnectionManager> bleProvider, Provider<TrackingClient> filterProvider,
      Provider<BluetoothServiceDelegate> bluetoothProvider, Provider<UuidGenerator> authProvider,
      Provider<Clock> clockProvider, Provider<DeviceScanner> deviceProvider,
      Provider<ShutdownBannerRepository> helperProvider) {
    // The argument order here matches the constructor's parameters one to one.
    return new IntroPresenterFactory(scanProvider, bleProvider, filterProvider, bluetoothProvider, authProvider, clockProvider, deviceProvider, helperProvider);
  }

  public static LoginPresenter newInstance(FamilyLoader scan, ConnectionManager ble,
      TrackingClient filter, BluetoothServiceDelegate bluetooth, UuidGenerator auth, Clock clock,
      DeviceScanner device, ShutdownBannerRepository helper) {
    // All eight parameter types are distinct. If the presenter's constructor is reordered, this
    // line fails to compile rather than passing a value into the wrong slot.
    return new LoginPresenter(scan, ble, filter, bluetooth, auth, clock, device, helper);
  }
}
