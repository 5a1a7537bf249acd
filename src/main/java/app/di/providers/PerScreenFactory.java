/*
 * Produces VendorSeatsPresenter objects from an ApolloClient held behind a provider. get()
 * resolves the client and delegates to newInstance, and create is a static wrapper around the
 * constructor.
 */
package app.di.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

import app.di.onboarding.VendorSeatsPresenter;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PerScreenFactory implements Factory<VendorSeatsPresenter> {
  private final Provider<ApolloClient> dependencyProvider;

  public PerScreenFactory(Provider<ApolloClient> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  // Returns a new presenter on every call. This class keeps no instance, so the per-screen scope
  // named in the annotation is not applied here.
  @Override
  public VendorSeatsPresenter get() {
    return newInstance(dependencyProvider.get());
  }

  public static PerScreenFactory create(Provider<ApolloClient> dependencyProvider) {
    return new PerScreenFactory(dependencyProvider);
  }

  public static VendorSeatsPresenter newInstance(ApolloClient dependency) {
    return new VendorSeatsPresenter(dependency);
  }
}
