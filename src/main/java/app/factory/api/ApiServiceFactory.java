/*
 * Produces the SubscriptionHandler by passing a SubscriptionManager from the provider to
 * ApiExecutorModule.provideRequestExecutor. The handler therefore can only be built once the
 * manager binding resolves.
 */
package app.factory.api;

import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceFactory implements Factory<SubscriptionHandler> {
  private final ApiExecutorModule module;

  private final Provider<SubscriptionManager> provider;

  public ApiServiceFactory(ApiExecutorModule module,
      Provider<SubscriptionManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionHandler get() {
    // The manager is obtained before the module is called, and nothing is cached here, so each get
    // repeats both steps.
    return provideService(module, provider.get());
  }

  public static ApiServiceFactory create(ApiExecutorModule module,
      Provider<SubscriptionManager> provider) {
    return new ApiServiceFactory(module, provider);
  }

  public static SubscriptionHandler provideService(ApiExecutorModule instance,
      SubscriptionManager client) {
    // A null returned by provideRequestExecutor becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestExecutor(client));
  }
}
