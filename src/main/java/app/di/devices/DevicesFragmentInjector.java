/*
 * Sets the adapter and presenter fields of a SettingsDevicesFragment. Only the static methods do
 * any work, because the instance injectMembers throws. Each field must be set through its own
 * static call, in any order.
 */
package app.di.devices;

import com.pelrano.sensorsafe.ss3.ui.settings.SettingsDevicesFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DevicesFragmentInjector implements MembersInjector<SettingsDevicesFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(SettingsDevicesFragment instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * This is a direct field write with no checks. A second call replaces the earlier adapter, and
   * null is stored as given.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.settings.SettingsDevicesFragment.devicesAdapter")
  public static void injectDevicesAdapter(SettingsDevicesFragment instance, SettingsDevicesAdapter devicesAdapter) {
    instance.devicesAdapter = devicesAdapter;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.settings.SettingsDevicesFragment.presenter")
  public static void injectPresenter(SettingsDevicesFragment instance, SettingsDevicesPresenter presenter) {
    instance.presenter = presenter;
  }
}
