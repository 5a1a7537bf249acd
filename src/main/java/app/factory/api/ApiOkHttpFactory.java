package app.factory.api;

import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mi.b_2;
import mi.w_2;
import mi.z_2;

/**
 * Named qualifiers tell the four w_2 inputs apart; each provider is bound to a different named
 * binding, so their order matters.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.pelrano.sensorsafe.ss3.api.ApiExecutorOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
public final class ApiOkHttpFactory implements Factory<z_2> {
  private final ApiExecutorModule module;

  private final Provider<w_2> firstProvider;

  private final Provider<w_2> secondProvider;

  private final Provider<w_2> thirdProvider;

  private final Provider<w_2> fourthProvider;

  private final Provider<b_2> fifthProvider;

  public ApiOkHttpFactory(ApiExecutorModule module, Provider<w_2> firstProvider,
      Provider<w_2> secondProvider, Provider<w_2> thirdProvider,
      Provider<w_2> fourthProvider, Provider<b_2> fifthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public z_2 get() {
    // Arguments go to provideOkHttpClient in constructor order, so swapping two providers passes
    // the wrong interceptor with no compile error because all four share type w_2.
    return provideClient(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static ApiOkHttpFactory create(ApiExecutorModule module,
      Provider<w_2> firstProvider, Provider<w_2> secondProvider,
      Provider<w_2> thirdProvider, Provider<w_2> fourthProvider,
      Provider<b_2> fifthProvider) {
    return new ApiOkHttpFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  // Every parameter is required; a null from the module is rejected, while null inputs pass
  // through unchecked here.
  public static z_2 provideClient(ApiExecutorModule instance,
      w_2 firstInterceptor, w_2 secondInterceptor,
      w_2 thirdInterceptor, w_2 fourthInterceptor,
      b_2 fifthDependency) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(firstInterceptor, secondInterceptor, thirdInterceptor, fourthInterceptor, fifthDependency));
  }
}
