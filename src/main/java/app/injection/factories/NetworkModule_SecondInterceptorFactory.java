/*
 * Supplies an okhttp3.Interceptor from NetworkModule.provideSecondInterceptor. That method has no
 * inputs, so only the module is stored.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Shares the okhttp3.Interceptor type with the other interceptor factories; only the Named qualifier keeps
 * these bindings apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_SecondInterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  public NetworkModule_SecondInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Interceptor get() {
    // No result is kept between calls. Each get() asks the module again and rejects a null with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSecondInterceptor());
  }

  public static NetworkModule_SecondInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_SecondInterceptorFactory(module);
  }

  /**
   * Static form for direct callers holding the module, with the same null check.
   */
  public static okhttp3.Interceptor provideSecondInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSecondInterceptor());
  }
}
