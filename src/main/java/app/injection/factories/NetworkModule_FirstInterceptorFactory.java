/*
 * Supplies one okhttp3.Interceptor from NetworkModule.provideFirstInterceptor. That method needs
 * no inputs, so the factory keeps only the module reference.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Instances come from NetworkModule's first interceptor method and are told apart from other
 * okhttp3.Interceptor bindings only by their Named qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_FirstInterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  public NetworkModule_FirstInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Interceptor get() {
    // Each call runs the module method again. A null interceptor throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFirstInterceptor());
  }

  public static NetworkModule_FirstInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_FirstInterceptorFactory(module);
  }

  /**
   * Static form used when the module is held directly, with the same null check.
   */
  public static okhttp3.Interceptor provideFirstInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFirstInterceptor());
  }
}
