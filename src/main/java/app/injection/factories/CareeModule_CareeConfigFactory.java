/*
 * Builds the ClientConfig from an application Context and two URL strings through
 * CareeModule.provideCareeConfig. Both strings have the type String, so only their qualifiers,
 * AccountApiUrl and FrontApiUrl in the metadata, separate them in the graph. Their position in the
 * module call decides which URL is which. ClientConfig is in turn the input that
 * CareeModule_CareeSessionFactory takes.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.CareeModule;

import app.config.ClientConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext",
  "com.pelrano.sensorsafe.injection.qualifier.AccountApiUrl",
  "com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl"
})
@DaggerGenerated
public final class CareeModule_CareeConfigFactory implements Factory<ClientConfig> {
  private final CareeModule module;

  private final Provider<Context> contextProvider;

  // Supplies the module's second-argument string. Swapping it with frontUrlProvider would still
  // compile, because both are Provider<String>.
  private final Provider<String> urlProvider;

  private final Provider<String> frontUrlProvider;

  public CareeModule_CareeConfigFactory(
      CareeModule module,
      Provider<Context> contextProvider,
      Provider<String> urlProvider,
      Provider<String> frontUrlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.urlProvider = urlProvider;
    this.frontUrlProvider = frontUrlProvider;
  }

  @Override
  public ClientConfig get() {
    // Arguments go in the order context, url, frontUrl, matching the module method's parameters.
    return Preconditions.checkNotNullFromProvides(module.provideCareeConfig(contextProvider.get(), urlProvider.get(), frontUrlProvider.get()));
  }

  public static CareeModule_CareeConfigFactory create(
      CareeModule module,
      Provider<Context> contextProvider,
      Provider<String> urlProvider,
      Provider<String> frontUrlProvider) {
    return new CareeModule_CareeConfigFactory(module, contextProvider, urlProvider, frontUrlProvider);
  }

  public static ClientConfig provideCareeConfig(
      CareeModule module, Context context, String url, String frontUrl) {
    return Preconditions.checkNotNullFromProvides(module.provideCareeConfig(context, url, frontUrl));
  }
}
