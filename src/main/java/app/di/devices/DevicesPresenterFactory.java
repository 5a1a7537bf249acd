/*
 * Creates SettingsDevicesPresenter objects from a BluetoothServiceDelegate, a DeviceListViewModel
 * and a ShutdownBannerRepository. The factory keeps one Provider per dependency. get draws a value
 * from each in constructor-argument order and forwards them to newInstance, which calls the
 * presenter constructor. create is a plain wrapper over the constructor.
 */
package app.di.devices;

import app.devices2.DeviceListViewModel;
import app.startup.ShutdownBannerRepository;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class DevicesPresenterFactory implements Factory<SettingsDevicesPresenter> {
  /**
   * The field names do not match the types they provide. Only the argument order (delegate,
   * settings, client) ties each provider to its constructor slot.
   */
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  private final Provider<DeviceListViewModel> settingsProvider;

  private final Provider<ShutdownBannerRepository> clientProvider;

  public DevicesPresenterFactory(
      Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<DeviceListViewModel> settingsProvider,
      Provider<ShutdownBannerRepository> clientProvider) {
    this.delegateProvider = delegateProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SettingsDevicesPresenter get() {
    // The providers are read left to right. If one throws, the later ones are never called and no
    // presenter is built.
    return newInstance(
        delegateProvider.get(), settingsProvider.get(), clientProvider.get());
  }

  public static DevicesPresenterFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<DeviceListViewModel> settingsProvider,
      Provider<ShutdownBannerRepository> clientProvider) {
    return new DevicesPresenterFactory(delegateProvider, settingsProvider, clientProvider);
  }

  public static SettingsDevicesPresenter newInstance(
      BluetoothServiceDelegate delegate,
      DeviceListViewModel settings,
      ShutdownBannerRepository client) {
    return new SettingsDevicesPresenter(delegate, settings, client);
  }
}
