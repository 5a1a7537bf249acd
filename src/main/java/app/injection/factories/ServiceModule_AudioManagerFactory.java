/*
 * Supplies android.media.AudioManager through ServiceModule.provideAudioManager, with the
 * ApplicationContext-qualified Context as its only input. Creation is deferred: the Context
 * provider is read inside get(), not in the constructor.
 */
package app.injection.factories;

import android.content.Context;
import android.media.AudioManager;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_AudioManagerFactory implements Factory<AudioManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_AudioManagerFactory(
      ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // This class does no caching despite the Singleton scope metadata. Each call reaches the
    // module, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAudioManager(contextProvider.get()));
  }

  public static ServiceModule_AudioManagerFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_AudioManagerFactory(module, contextProvider);
  }

  /**
   * Direct form for callers that already hold a Context.
   */
  public static AudioManager provideAudioManager(ServiceModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAudioManager(context));
  }
}
