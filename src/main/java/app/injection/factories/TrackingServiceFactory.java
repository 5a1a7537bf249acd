/*
 * Supplies a MixpanelAPI by calling the TrackingModule's b with a Context, a Clock2 and a token
 * String, each read from its own provider. get resolves them left to right and forwards them to
 * provideTrackingService, which rejects a null result through Dagger's Preconditions. The class
 * stores none of the inputs or the result, so each get repeats the whole sequence.
 */
package app.injection.factories;

import android.content.Context;

import clock.Clock2;

import com.pelrano.sensorsafe.injection.module.TrackingModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Singleton MixpanelAPI built from three inputs: the application Context, a Clock2, and the String
 * qualified as the Mixpanel token.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext",
    "com.pelrano.sensorsafe.injection.qualifier.MixpanelToken"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingServiceFactory implements Factory<MixpanelAPI> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  // Holds the Clock2 provider whose value is passed to b as the config argument. get resolves it
  // second, after the Context and before the token.
  private final Provider<Clock2> configProvider;

  // Each get reads the token again, so b receives whatever this provider returns at that call.
  private final Provider<String> tokenProvider;

  public TrackingServiceFactory(TrackingModule module, Provider<Context> contextProvider,
      Provider<Clock2> configProvider, Provider<String> tokenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public MixpanelAPI get() {
    // If one provider throws, the later ones are not asked. For example, a failing Context
    // provider means neither the Clock2 nor the token is read, and b is not called.
    return provideTrackingService(module, contextProvider.get(), configProvider.get(), tokenProvider.get());
  }

  public static TrackingServiceFactory create(TrackingModule module,
      Provider<Context> contextProvider, Provider<Clock2> configProvider,
      Provider<String> tokenProvider) {
    return new TrackingServiceFactory(module, contextProvider, configProvider, tokenProvider);
  }

  public static MixpanelAPI provideTrackingService(TrackingModule instance, Context context,
      Clock2 config, String token) {
    return Preconditions.checkNotNullFromProvides(instance.b(context, config, token));
  }
}
