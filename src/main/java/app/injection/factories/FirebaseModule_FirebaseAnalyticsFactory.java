/*
 * Supplies FirebaseAnalytics by passing the ApplicationContext-qualified Context to
 * FirebaseModule.provideFirebaseAnalytics. That Context is the only input, so the factory stores
 * just the module and one Context provider.
 */
package app.injection.factories;

import android.content.Context;

import com.pelrano.sensorsafe.injection.module.FirebaseModule;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class FirebaseModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  public FirebaseModule_FirebaseAnalyticsFactory(
      FirebaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is resolved on each call. If the module returns null, checkNotNullFromProvides
    // throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(contextProvider.get()));
  }

  public static FirebaseModule_FirebaseAnalyticsFactory create(
      FirebaseModule module, Provider<Context> contextProvider) {
    return new FirebaseModule_FirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider while keeping the same null check.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(context));
  }
}
