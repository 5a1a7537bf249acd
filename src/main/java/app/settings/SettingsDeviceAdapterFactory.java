/*
 * Offers one working way to build a SettingsDeviceAdapter: the static create, which passes a
 * Context straight to the adapter constructor. get cannot be used for this.
 */
package app.settings;

import android.content.Context;

import com.pelrano.sensorsafe.ui.settings.settings.SettingsDeviceAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsDeviceAdapterFactory implements Factory<SettingsDeviceAdapter> {
  @Override
  public SettingsDeviceAdapter get() {
    // Instances are created only through the static create method.
    throw new UnsupportedOperationException();
  }

  // Returns a new adapter on each call. The adapter's presenter and res fields are not set here;
  // its members injector sets them separately.
  public static SettingsDeviceAdapter create(Context context) {
    return new SettingsDeviceAdapter(context);
  }
}
