/*
 * Creates a SubscriptionManager from the qualified ApolloClient, a Clock and the RxApiSchedulers.
 * Each value is pulled from its provider when get runs and passed by position to the constructor
 * through newInstance.
 */
package app.factory.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

/**
 * The ApolloClient must be the ApiExecutorApolloClient-qualified binding; singleton scope means one
 * SubscriptionManager per component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.ss3.api.ApiExecutorApolloClient")
@DaggerGenerated
public final class ApiRequestFactory implements Factory<SubscriptionManager> {
  private final Provider<ApolloClient> apiClient;

  private final Provider<Clock> clock;

  private final Provider<RxApiSchedulers> config;

  public ApiRequestFactory(Provider<ApolloClient> apiClient, Provider<Clock> clock,
      Provider<RxApiSchedulers> config) {
    this.apiClient = apiClient;
    this.clock = clock;
    this.config = config;
  }

  @Override
  public SubscriptionManager get() {
    // Java evaluates these arguments left to right, so the client is resolved before the clock and
    // the schedulers. If any provider throws, construction stops.
    return newInstance(apiClient.get(), clock.get(), config.get());
  }

  public static ApiRequestFactory create(Provider<ApolloClient> apiClient, Provider<Clock> clock,
      Provider<RxApiSchedulers> config) {
    return new ApiRequestFactory(apiClient, clock, config);
  }

  /**
   * Code that already holds built values can call this directly, and it makes no null checks,
   * unlike the methods that call the module.
   */
  public static SubscriptionManager newInstance(ApolloClient apiClient, Clock clock,
      RxApiSchedulers config) {
    return new SubscriptionManager(apiClient, clock, config);
  }
}
