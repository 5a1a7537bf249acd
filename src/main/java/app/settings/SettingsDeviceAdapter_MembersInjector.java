/*
 * Sets the presenter and resource-provider fields of a SettingsDeviceAdapter after it is built.
 * The adapter factory builds the instance with only a Context, so these setters supply the other
 * two dependencies.
 */
package app.settings;

import com.pelrano.sensorsafe.ui.settings.settings.SettingsDeviceAdapter;

import resources.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsDeviceAdapter_MembersInjector implements MembersInjector<SettingsDeviceAdapter> {
  @Override
  public void injectMembers(SettingsDeviceAdapter instance) {
    // Members are set only through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  // Stores the SettingsPresenter by direct assignment. A null instance raises
  // NullPointerException.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsDeviceAdapter.presenter")
  public static void injectPresenter(SettingsDeviceAdapter instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  // Overwrites any resource provider stored earlier on the same adapter.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsDeviceAdapter.res")
  public static void injectRes(SettingsDeviceAdapter instance, ResourceProvider res) {
    instance.res = res;
  }
}
