package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Instances come from NetworkModule's first interceptor method and are told apart from other
 * mi.w_2 bindings only by their Named qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_FirstInterceptorFactory implements Factory<mi.w_2> {
  private final NetworkModule module;

  public NetworkModule_FirstInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public mi.w_2 get() {
    // Each call asks the module again; a null result throws.
    return Preconditions.checkNotNullFromProvides(module.provideFirstInterceptor());
  }

  public static NetworkModule_FirstInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_FirstInterceptorFactory(module);
  }

  public static mi.w_2 provideFirstInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFirstInterceptor());
  }
}
