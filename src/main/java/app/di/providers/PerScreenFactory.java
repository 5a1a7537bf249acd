package app.di.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PerScreenFactory implements Factory<VendorSelectionPresenter> {
  private final Provider<ApolloClient> dependencyProvider;

  public PerScreenFactory(Provider<ApolloClient> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public VendorSelectionPresenter get() {
    // New presenter per call; reuse within a screen comes from the scope wrapper.
    return newInstance(dependencyProvider.get());
  }

  public static PerScreenFactory create(Provider<ApolloClient> dependencyProvider) {
    return new PerScreenFactory(dependencyProvider);
  }

  public static VendorSelectionPresenter newInstance(ApolloClient dependency) {
    return new VendorSelectionPresenter(dependency);
  }
}
