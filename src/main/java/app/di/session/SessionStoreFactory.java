/*
 * Builds BrandAdapter objects, each given the OnBrandClickListener that the stored provider
 * returns when get runs. newInstance lets a caller construct the adapter from a listener it
 * already holds.
 */
package app.di.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class SessionStoreFactory implements Factory<BrandAdapter> {
  /**
   * Despite its name, this provider yields the click listener passed to the BrandAdapter
   * constructor. Each get reads it once.
   */
  private final Provider<BrandAdapter.OnBrandClickListener> sessionStateProvider;

  public SessionStoreFactory(
      Provider<BrandAdapter.OnBrandClickListener> sessionStateProvider) {
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public BrandAdapter get() {
    return newInstance(sessionStateProvider.get());
  }

  public static SessionStoreFactory create(
      Provider<BrandAdapter.OnBrandClickListener> sessionStateProvider) {
    return new SessionStoreFactory(sessionStateProvider);
  }

  public static BrandAdapter newInstance(BrandAdapter.OnBrandClickListener sessionState) {
    return new BrandAdapter(sessionState);
  }
}
