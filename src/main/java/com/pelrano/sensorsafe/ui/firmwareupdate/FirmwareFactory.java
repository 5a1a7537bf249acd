/*
 * Supplies the Firmware held by the firmware-update activity module to the Dagger graph. No scope
 * is recorded, so each get() call goes back to the module's getFirmware() and nothing is cached
 * here.
 */
package com.pelrano.sensorsafe.ui.firmwareupdate;

import com.pelrano.sensorsafe.data.model.response.Firmware;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirmwareFactory implements Factory<Firmware> {
  /**
   * Module passed in at construction; every get() reads from this same instance.
   */
  private final FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule module;

  public FirmwareFactory(
      FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule module) {
    this.module = module;
  }

  @Override
  public Firmware get() {
    return provideFirmware(module);
  }

  public static FirmwareFactory create(
      FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule module) {
    return new FirmwareFactory(module);
  }

  public static Firmware provideFirmware(
      FirmwareUpdateActivityComponent.FirmwareUpdateActivityModule instance) {
    // A null from getFirmware() fails here with a NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.getFirmware());
  }
}
