/*
 * Builds ForgottenKidNotifier objects from a Context and a NotificationSoundHelper, pulling each
 * from its provider at the moment get() runs. Callers can use create() to wrap providers, or
 * newInstance() to build directly from values they already hold.
 */
package app.bluetooth;

import android.content.Context;

import app.notification2.NotificationSoundHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier annotations only record metadata. Nothing in this class caches, so
 * single-instance behaviour has to come from whatever holds the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ContextDelegateFactory implements Factory<ForgottenKidNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationSoundHelper> dependencyProvider;

  public ContextDelegateFactory(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ForgottenKidNotifier get() {
    // Both providers are queried on every call, so each call builds a new notifier, with the
    // context resolved before the sound helper.
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static ContextDelegateFactory create(Provider<Context> contextProvider,
      Provider<NotificationSoundHelper> dependencyProvider) {
    return new ContextDelegateFactory(contextProvider, dependencyProvider);
  }

  public static ForgottenKidNotifier newInstance(Context context,
      NotificationSoundHelper notificationSoundHelper) {
    return new ForgottenKidNotifier(context, notificationSoundHelper);
  }
}
