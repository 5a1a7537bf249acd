/*
 * Provides a @Named String for the country screen by returning
 * CountryActivityModule.provideCountryCode on each get().
 */
package com.pelrano.sensorsafe.ui.country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CountryNameFactory implements Factory<String> {
  private final CountryActivityComponent.CountryActivityModule module;

  public CountryNameFactory(CountryActivityComponent.CountryActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCountry(module);
  }

  public static CountryNameFactory create(
      CountryActivityComponent.CountryActivityModule module) {
    return new CountryNameFactory(module);
  }

  public static String provideCountry(CountryActivityComponent.CountryActivityModule instance) {
    // There is no null check, unlike the sibling factories, so a null country code from the module
    // is injected as null.
    return instance.provideCountryCode();
  }
}
