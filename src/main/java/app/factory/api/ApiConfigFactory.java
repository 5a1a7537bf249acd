/*
 * Exposes the RxApiSchedulers that ApiExecutorModule chooses as an injectable binding, and asks
 * the module again on every get.
 */
package app.factory.api;

import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiConfigFactory implements Factory<RxApiSchedulers> {
  private final ApiExecutorModule module;

  public ApiConfigFactory(ApiExecutorModule module) {
    this.module = module;
  }

  @Override
  public RxApiSchedulers get() {
    return provideConfig(module);
  }

  public static ApiConfigFactory create(ApiExecutorModule module) {
    return new ApiConfigFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null from provideSchedulers into a NullPointerException at
   * this point, so null never reaches whatever injects the schedulers.
   */
  public static RxApiSchedulers provideConfig(ApiExecutorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
  }
}
