/*
 * Builds OldEventCleaner objects. get() resolves a DatabaseManager and then a Clock, and forwards
 * both to the OldEventCleaner constructor through newInstance.
 */
package app.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import app.database.DatabaseManager;

/**
 * Unscoped, so no cleaner is reused between get() calls. The Clock supplied through the provider
 * decides the time source the cleaner receives.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClockedStoreFactory implements Factory<OldEventCleaner> {
  private final Provider<DatabaseManager> sourceProvider;

  private final Provider<Clock> clockProvider;

  public ClockedStoreFactory(Provider<DatabaseManager> sourceProvider,
      Provider<Clock> clockProvider) {
    this.sourceProvider = sourceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public OldEventCleaner get() {
    return newInstance(sourceProvider.get(), clockProvider.get());
  }

  public static ClockedStoreFactory create(Provider<DatabaseManager> sourceProvider,
      Provider<Clock> clockProvider) {
    return new ClockedStoreFactory(sourceProvider, clockProvider);
  }

  // Usable without providers when both dependencies are already at hand, with the database source
  // first and the clock second.
  public static OldEventCleaner newInstance(DatabaseManager source, Clock clock) {
    return new OldEventCleaner(source, clock);
  }
}
