/*
 * Builds a TakeBreakManager around a TakeBreakSubProjector. get pulls the sub-projector from the
 * stored provider, and newInstance passes it to the manager constructor.
 */
package app.di.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceWrapperFactory implements Factory<TakeBreakManager> {
  /**
   * This provider is read on every get. Each manager therefore receives whatever the provider
   * returns at that moment, whether a new sub-projector or a shared one.
   */
  private final Provider<TakeBreakSubProjector> serviceProvider;

  public ServiceWrapperFactory(Provider<TakeBreakSubProjector> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TakeBreakManager get() {
    return newInstance(serviceProvider.get());
  }

  public static ServiceWrapperFactory create(Provider<TakeBreakSubProjector> serviceProvider) {
    return new ServiceWrapperFactory(serviceProvider);
  }

  public static TakeBreakManager newInstance(TakeBreakSubProjector service) {
    return new TakeBreakManager(service);
  }
}
