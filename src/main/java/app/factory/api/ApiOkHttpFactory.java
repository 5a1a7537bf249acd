/*
 * Builds the API layer's OkHttpClient by taking four Interceptor instances and an Authenticator
 * from their providers and passing them to ApiExecutorModule.provideOkHttpClient. get resolves all
 * five providers on every call, in field order, and hands the values to provideClient, which
 * rejects a null client. The constructor and create only store the providers, so nothing is
 * resolved until get runs.
 */
package app.factory.api;

import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Named qualifiers tell the four Interceptor inputs apart; each provider is bound to a different named
 * binding, so their order matters.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.pelrano.sensorsafe.ss3.api.ApiExecutorOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
public final class ApiOkHttpFactory implements Factory<OkHttpClient> {
  private final ApiExecutorModule module;

  // This is the first of the four Interceptor providers, and its position decides which parameter
  // of provideOkHttpClient it fills.
  private final Provider<Interceptor> firstProvider;

  private final Provider<Interceptor> secondProvider;

  private final Provider<Interceptor> thirdProvider;

  private final Provider<Interceptor> fourthProvider;

  // Despite its name, this provider supplies the Authenticator, which is the last argument to
  // provideOkHttpClient.
  private final Provider<Authenticator> fifthProvider;

  public ApiOkHttpFactory(ApiExecutorModule module, Provider<Interceptor> firstProvider,
      Provider<Interceptor> secondProvider, Provider<Interceptor> thirdProvider,
      Provider<Interceptor> fourthProvider, Provider<Authenticator> fifthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments go to provideOkHttpClient in constructor order, so swapping two providers passes
    // the wrong interceptor with no compile error because all four share type Interceptor.
    return provideClient(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  // This is a static equivalent of the constructor and takes the providers in the same order, so
  // the same positional rule applies to its arguments.
  public static ApiOkHttpFactory create(ApiExecutorModule module,
      Provider<Interceptor> firstProvider, Provider<Interceptor> secondProvider,
      Provider<Interceptor> thirdProvider, Provider<Interceptor> fourthProvider,
      Provider<Authenticator> fifthProvider) {
    return new ApiOkHttpFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static OkHttpClient provideClient(ApiExecutorModule instance,
      Interceptor firstInterceptor, Interceptor secondInterceptor,
      Interceptor thirdInterceptor, Interceptor fourthInterceptor,
      Authenticator fifthDependency) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so the null never reaches code that asks for the client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(firstInterceptor, secondInterceptor, thirdInterceptor, fourthInterceptor, fifthDependency));
  }
}
