/*
 * Hands out the Picasso instance that SettingsDevicesFragmentModule builds, with one module call
 * per get(). The scope metadata names PerScreen, but this class holds no cached value, so any
 * reuse within a screen must come from whatever wraps this factory.
 */
package com.pelrano.sensorsafe.ss3.ui.settings;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class SettingsDevicesFactory implements Factory<Picasso> {
  private final SettingsDevicesFragmentComponent.SettingsDevicesFragmentModule module;

  public SettingsDevicesFactory(
      SettingsDevicesFragmentComponent.SettingsDevicesFragmentModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return provideDevices(module);
  }

  public static SettingsDevicesFactory create(
      SettingsDevicesFragmentComponent.SettingsDevicesFragmentModule module) {
    return new SettingsDevicesFactory(module);
  }

  public static Picasso provideDevices(
      SettingsDevicesFragmentComponent.SettingsDevicesFragmentModule instance) {
    // A null from providePicasso is rejected here with a NullPointerException rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePicasso());
  }
}
