/*
 * Supplies an OkHttp Interceptor built from a NetworkModule and a Context taken from its provider.
 * get passes that context to provideNamedRetrofit, which calls the module's j and throws a
 * NullPointerException if j returns null. Dagger allows one qualifier per key, and the result is
 * keyed by Named, so the recorded ApplicationContext qualifier belongs to the Context input.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * A second Named Interceptor binding, this one built from the application Context. The Named value must
 * differ from the one in NamedRetrofitFactory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NamedContextRetrofitFactory implements Factory<Interceptor> {
  private final NetworkModule networkModule;

  private final Provider<Context> contextProvider;

  public NamedContextRetrofitFactory(NetworkModule networkModule,
      Provider<Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // Each get pulls the Context again and asks the module for another Interceptor, because no
    // instance is held in this class.
    return provideNamedRetrofit(networkModule, contextProvider.get());
  }

  public static NamedContextRetrofitFactory create(NetworkModule networkModule,
      Provider<Context> contextProvider) {
    return new NamedContextRetrofitFactory(networkModule, contextProvider);
  }

  public static Interceptor provideNamedRetrofit(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.j(context));
  }
}
