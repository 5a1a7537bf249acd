/*
 * Creates a ManualPresenter from a manual loader, a connectivity observable and a manual id, each
 * taken from its provider. get() resolves all three on every call and passes them to
 * newFaqPresenter, which calls the ManualPresenter constructor and also works without providers.
 * create only wraps the providers in a new factory.
 */
package manual;

import app.connectivity.ConnectivityObservable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.providers.ManualByIdLoader;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class FaqPresenterFactory implements Factory<ManualPresenter> {
  private final Provider<ManualByIdLoader> manualByIdLoaderProvider;

  private final Provider<ConnectivityObservable> connectivityObservableProvider;

  /**
   * The boxed id is unboxed when it is passed to newFaqPresenter's int parameter, so a null from
   * this provider throws NullPointerException in get().
   */
  private final Provider<Integer> manualIdProvider;

  public FaqPresenterFactory(
      Provider<ManualByIdLoader> manualByIdLoaderProvider,
      Provider<ConnectivityObservable> connectivityObservableProvider,
      Provider<Integer> manualIdProvider) {
    this.manualByIdLoaderProvider = manualByIdLoaderProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.manualIdProvider = manualIdProvider;
  }

  @Override
  public ManualPresenter get() {
    // A new presenter is built on every call; this factory itself does not hold the per-screen
    // instance.
    return newFaqPresenter(manualByIdLoaderProvider.get(), connectivityObservableProvider.get(), manualIdProvider.get());
  }

  public static FaqPresenterFactory create(
      Provider<ManualByIdLoader> manualByIdLoaderProvider,
      Provider<ConnectivityObservable> connectivityObservableProvider,
      Provider<Integer> manualIdProvider) {
    return new FaqPresenterFactory(manualByIdLoaderProvider, connectivityObservableProvider, manualIdProvider);
  }

  public static ManualPresenter newFaqPresenter(ManualByIdLoader manualByIdLoader,
      ConnectivityObservable connectivityObservable, int manualId) {
    return new ManualPresenter(manualByIdLoader, connectivityObservable, manualId);
  }
}
