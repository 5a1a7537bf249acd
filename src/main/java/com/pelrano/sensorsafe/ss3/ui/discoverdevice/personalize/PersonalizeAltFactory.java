/*
 * Supplies a ProductInfo from the personalize-new-device activity module; get delegates to the
 * static provideAlt, so both paths share one null check.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.factories.ProductInfo;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersonalizeAltFactory implements Factory<ProductInfo> {
  /**
   * Kept for the factory's lifetime; each get call asks it again, as nothing is cached here.
   */
  private final PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module;

  public PersonalizeAltFactory(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    this.module = module;
  }

  @Override
  public ProductInfo get() {
    return provideAlt(module);
  }

  public static ProductInfo provideAlt(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    // The value comes from the module's provideProductInfo; a null result throws
    // NullPointerException rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideProductInfo());
  }

  public static PersonalizeAltFactory create(PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule module) {
    return new PersonalizeAltFactory(module);
  }
}
