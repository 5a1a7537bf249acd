/*
 * Builds a DisclaimerStore around a StorageCache taken from a provider at get() time, with
 * newInstance as the direct-construction path.
 */
package app.disclaimer2;

import app.persistence.StorageCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<DisclaimerStore> {
  /**
   * Holds the StorageCache provider. It is asked once per get(), so each new DisclaimerStore wraps
   * whatever cache the provider returns at that moment.
   */
  private final Provider<StorageCache> providerProvider;

  public ServiceFactory(Provider<StorageCache> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DisclaimerStore get() {
    return newInstance(providerProvider.get());
  }

  public static ServiceFactory create(Provider<StorageCache> providerProvider) {
    return new ServiceFactory(providerProvider);
  }

  public static DisclaimerStore newInstance(StorageCache provider) {
    return new DisclaimerStore(provider);
  }
}
