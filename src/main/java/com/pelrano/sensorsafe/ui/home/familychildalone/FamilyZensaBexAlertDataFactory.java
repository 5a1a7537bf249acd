package com.pelrano.sensorsafe.ui.home.familychildalone;

import com.pelrano.sensorsafe.data.model.notification.QuasaNorData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for QuasaNorData from the family-child-alone module; no scope is declared, so every
 * get() delegates to the module and caching is up to it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FamilyZensaBexAlertDataFactory implements Factory<QuasaNorData> {
  private final FamilyZensaBexComponent.FamilyZensaBexActivityModule module;

  public FamilyZensaBexAlertDataFactory(
      FamilyZensaBexComponent.FamilyZensaBexActivityModule module) {
    this.module = module;
  }

  @Override
  public QuasaNorData get() {
    return provideQuasaNorData(module);
  }

  public static FamilyZensaBexAlertDataFactory create(
      FamilyZensaBexComponent.FamilyZensaBexActivityModule module) {
    return new FamilyZensaBexAlertDataFactory(module);
  }

  public static QuasaNorData provideQuasaNorData(
      FamilyZensaBexComponent.FamilyZensaBexActivityModule instance) {
    // A null alert data object is turned into a NullPointerException here, at provision, rather
    // than surfacing in the screen that consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideQuasaNorData());
  }
}
