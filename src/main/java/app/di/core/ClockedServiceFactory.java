/*
 * Dagger factory for FeedbackManager. get() asks the storage provider first and the clock provider
 * second, then passes both values to newInstance, which calls the FeedbackManager constructor in
 * that same order.
 */
package app.di.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata here; each get() call still builds a new FeedbackManager, so a
 * single shared instance relies on the component caching this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockedServiceFactory implements Factory<FeedbackManager> {
  private final Provider<FeedbackStorage> storageProvider;

  private final Provider<Clock> clockProvider;

  public ClockedServiceFactory(Provider<FeedbackStorage> storageProvider,
      Provider<Clock> clockProvider) {
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FeedbackManager get() {
    return newInstance(storageProvider.get(), clockProvider.get());
  }

  public static ClockedServiceFactory create(Provider<FeedbackStorage> storageProvider,
      Provider<Clock> clockProvider) {
    return new ClockedServiceFactory(storageProvider, clockProvider);
  }

  public static FeedbackManager newInstance(FeedbackStorage storage, Clock clock) {
    return new FeedbackManager(storage, clock);
  }
}
