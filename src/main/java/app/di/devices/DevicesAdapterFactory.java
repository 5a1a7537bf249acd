/*
 * Builds SettingsDevicesAdapter objects from a presenter and a Picasso instance. get reads the
 * presenter provider first and then the Picasso provider, and passes both values to newInstance.
 * Callers that already hold the values can call newInstance directly.
 */
package app.di.devices;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class DevicesAdapterFactory implements Factory<SettingsDevicesAdapter> {
  /**
   * Providers are stored rather than values, so each get asks them again. Whether that yields new
   * objects depends on each provider.
   */
  private final Provider<SettingsDevicesPresenter> modelProvider;

  private final Provider<Picasso> helperProvider;

  public DevicesAdapterFactory(
      Provider<SettingsDevicesPresenter> modelProvider, Provider<Picasso> helperProvider) {
    this.modelProvider = modelProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SettingsDevicesAdapter get() {
    return newInstance(modelProvider.get(), helperProvider.get());
  }

  /**
   * Unlike the no-argument factories, create builds a new factory on every call, because each
   * factory carries its own providers.
   */
  public static DevicesAdapterFactory create(
      Provider<SettingsDevicesPresenter> modelProvider, Provider<Picasso> helperProvider) {
    return new DevicesAdapterFactory(modelProvider, helperProvider);
  }

  public static SettingsDevicesAdapter newInstance(
      SettingsDevicesPresenter model, Picasso helper) {
    return new SettingsDevicesAdapter(model, helper);
  }
}
