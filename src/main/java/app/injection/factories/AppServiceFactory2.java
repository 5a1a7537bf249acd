/*
 * Supplies a FeedbackStorage by passing a PreferencesFeedbackStorage to
 * ServiceModule.provideFeedbackStorage, so the module decides which object is exposed under the
 * FeedbackStorage type. get() first resolves the preferences-backed storage from its provider,
 * then calls the static provideAppService, which rejects a null result.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import app.di.core.FeedbackStorage;
import app.di.core.PreferencesFeedbackStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppServiceFactory2 implements Factory<FeedbackStorage> {
  private final ServiceModule module;

  private final Provider<PreferencesFeedbackStorage> provider;

  public AppServiceFactory2(ServiceModule module,
      Provider<PreferencesFeedbackStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FeedbackStorage get() {
    // The provider is resolved on every call, before the module method runs.
    return provideAppService(module, provider.get());
  }

  public static AppServiceFactory2 create(ServiceModule module,
      Provider<PreferencesFeedbackStorage> provider) {
    return new AppServiceFactory2(module, provider);
  }

  public static FeedbackStorage provideAppService(ServiceModule instance,
      PreferencesFeedbackStorage preferencesTestStorage) {
    // Throws a NullPointerException when the module returns null, so null never reaches the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackStorage(preferencesTestStorage));
  }
}
