package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Shares the mi.w_2 type with the other interceptor factories; only the Named qualifier keeps
 * these bindings apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_SecondInterceptorFactory implements Factory<mi.w_2> {
  private final NetworkModule module;

  public NetworkModule_SecondInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public mi.w_2 get() {
    // No caching here; a null from the module throws.
    return Preconditions.checkNotNullFromProvides(module.provideSecondInterceptor());
  }

  public static NetworkModule_SecondInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_SecondInterceptorFactory(module);
  }

  public static mi.w_2 provideSecondInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSecondInterceptor());
  }
}
