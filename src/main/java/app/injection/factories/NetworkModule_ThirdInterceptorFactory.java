/*
 * Supplies an okhttp3.Interceptor from NetworkModule.provideThirdInterceptor. The method takes no
 * inputs, so the module is the factory's only state.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Another okhttp3.Interceptor binding kept apart from the others by its Named qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ThirdInterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ThirdInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Interceptor get() {
    // Called afresh on every get(). A null return throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideThirdInterceptor());
  }

  public static NetworkModule_ThirdInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ThirdInterceptorFactory(module);
  }

  /**
   * Static form for callers that hold the module directly.
   */
  public static okhttp3.Interceptor provideThirdInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideThirdInterceptor());
  }
}
