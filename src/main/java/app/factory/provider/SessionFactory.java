/*
 * Supplies CalraZoBatteryNotificationProjector objects, each built around a
 * CalraZoBatteryLevelClassifier taken from the provider. get() reads the provider, and newInstance
 * runs the constructor.
 */
package app.factory.provider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so the binding is unscoped and no instance is kept here. Every
 * get() asks for a classifier and builds a new projector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<CalraZoBatteryNotificationProjector> {
  private final Provider<CalraZoBatteryLevelClassifier> provider;

  public SessionFactory(Provider<CalraZoBatteryLevelClassifier> provider) {
    this.provider = provider;
  }

  @Override
  public CalraZoBatteryNotificationProjector get() {
    return newInstance(provider.get());
  }

  public static SessionFactory create(Provider<CalraZoBatteryLevelClassifier> provider) {
    return new SessionFactory(provider);
  }

  public static CalraZoBatteryNotificationProjector newInstance(CalraZoBatteryLevelClassifier batteryLevelClassifier) {
    return new CalraZoBatteryNotificationProjector(batteryLevelClassifier);
  }
}
