/*
 * Supplies IntentHelper objects built from a ResourceProvider and a Context. get() reads both
 * providers and passes the values to newInstance, which calls the IntentHelper constructor.
 */
package app.factory.context;

import android.content.Context;

import resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope and the ApplicationContext qualifier are recorded only as metadata. get()
 * keeps no instance, so each call constructs a new IntentHelper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<IntentHelper> {
  private final Provider<ResourceProvider> providerProvider;

  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<ResourceProvider> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentHelper get() {
    return newInstance(providerProvider.get(), contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<ResourceProvider> providerProvider,
      Provider<Context> contextProvider) {
    return new ApplicationContextFactory(providerProvider, contextProvider);
  }

  /**
   * The argument order is ResourceProvider then Context, matching the constructor. No null check
   * is made.
   */
  public static IntentHelper newInstance(ResourceProvider provider, Context context) {
    return new IntentHelper(provider, context);
  }
}
