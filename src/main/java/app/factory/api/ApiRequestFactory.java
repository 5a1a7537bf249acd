package app.factory.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import app.apollo.b_2;

/**
 * The b_2 must be the ApiExecutorApolloClient-qualified binding; singleton scope means one
 * SubscriptionManager per component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.ss3.api.ApiExecutorApolloClient")
@DaggerGenerated
public final class ApiRequestFactory implements Factory<SubscriptionManager> {
  private final Provider<b_2> apiClient;

  private final Provider<Clock> clock;

  private final Provider<RxApiSchedulers> config;

  public ApiRequestFactory(Provider<b_2> apiClient, Provider<Clock> clock,
      Provider<RxApiSchedulers> config) {
    this.apiClient = apiClient;
    this.clock = clock;
    this.config = config;
  }

  @Override
  public SubscriptionManager get() {
    // Clock and schedulers are fetched from their providers on each get(); tests can swap them
    // through the bindings.
    return newInstance(apiClient.get(), clock.get(), config.get());
  }

  public static ApiRequestFactory create(Provider<b_2> apiClient, Provider<Clock> clock,
      Provider<RxApiSchedulers> config) {
    return new ApiRequestFactory(apiClient, clock, config);
  }

  public static SubscriptionManager newInstance(b_2 apiClient, Clock clock,
      RxApiSchedulers config) {
    return new SubscriptionManager(apiClient, clock, config);
  }
}
