/*
 * Creates RequiredAdjustmentLoader objects from three dependencies: an Android Context, a Firebase
 * Remote Config client and a UserRequiredAdjustmentParser. get() resolves each provider in turn
 * and forwards the values to newInstance. newInstance is the single place where the constructor is
 * called.
 */
package app.di.core2;

import android.content.Context;

import com.pelrano.sensorsafe.data.parser.UserRequiredAdjustmentParser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped. The qualifier metadata records the
 * ApplicationContext qualifier used on one of the dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class RemoteSettingsFactory implements Factory<RequiredAdjustmentLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<UserRequiredAdjustmentParser> parserProvider;

  public RemoteSettingsFactory(Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<UserRequiredAdjustmentParser> parserProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public RequiredAdjustmentLoader get() {
    // Java evaluates the arguments left to right, so the context is resolved first, then remote
    // config, then the parser. If one of them throws, the later providers are never called and no
    // loader is built.
    return newInstance(contextProvider.get(), remoteConfigProvider.get(), parserProvider.get());
  }

  public static RemoteSettingsFactory create(Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<UserRequiredAdjustmentParser> parserProvider) {
    return new RemoteSettingsFactory(contextProvider, remoteConfigProvider, parserProvider);
  }

  public static RequiredAdjustmentLoader newInstance(Context context,
      FirebaseRemoteConfig remoteConfig, UserRequiredAdjustmentParser parser) {
    // The argument order must match the RequiredAdjustmentLoader constructor. All three types
    // differ, so a reordered constructor fails to compile here instead of swapping values
    // silently.
    return new RequiredAdjustmentLoader(context, remoteConfig, parser);
  }
}
