/*
 * Supplies a FeedbackStorage built from a PreferencesFeedbackStorage. get fetches that object from
 * its provider and passes it, with the stored ApplicationModule, to provideAppService, which
 * returns the module's h result after a null check. The return type is FeedbackStorage even though
 * the input is a PreferencesFeedbackStorage. The Singleton scope is recorded as metadata, and get
 * itself caches nothing.
 */
package app.injection.factories;

import app.di.core.FeedbackStorage;
import app.di.core.PreferencesFeedbackStorage;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;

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
    "rawtypes"
})
public final class AppServiceFactory implements Factory<FeedbackStorage> {
  private final ApplicationModule module;

  private final Provider<PreferencesFeedbackStorage> configProvider;

  public AppServiceFactory(ApplicationModule module,
      Provider<PreferencesFeedbackStorage> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FeedbackStorage get() {
    return provideAppService(module, configProvider.get());
  }

  public static AppServiceFactory create(ApplicationModule module,
      Provider<PreferencesFeedbackStorage> configProvider) {
    return new AppServiceFactory(module, configProvider);
  }

  public static FeedbackStorage provideAppService(ApplicationModule instance,
      PreferencesFeedbackStorage config) {
    // checkNotNullFromProvides throws a NullPointerException if h returns null, so a null
    // FeedbackStorage does not leave this method.
    return Preconditions.checkNotNullFromProvides(instance.h(config));
  }
}
