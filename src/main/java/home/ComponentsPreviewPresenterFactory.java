/*
 * Supplies HomePresenter instances to Dagger, built from a DiscoverNewSS2DeviceRouter and an
 * AlertDialogs. create() wraps the two providers, and get() draws one value from each and hands
 * them to newInstance. newInstance is the plain constructor call and can also be used without
 * providers.
 */
package home;

import account4.DiscoverNewSS2DeviceRouter;
import alerts.AlertDialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentsPreviewPresenterFactory implements Factory<HomePresenter> {
  private final Provider<DiscoverNewSS2DeviceRouter> repositoryProvider;

  private final Provider<AlertDialogs> helperProvider;

  public ComponentsPreviewPresenterFactory(
      Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
      Provider<AlertDialogs> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public HomePresenter get() {
    // The router is requested before the dialogs helper, and no instance is kept, so every call
    // yields a new HomePresenter.
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }

  public static ComponentsPreviewPresenterFactory create(
      Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
      Provider<AlertDialogs> helperProvider) {
    return new ComponentsPreviewPresenterFactory(repositoryProvider, helperProvider);
  }

  public static HomePresenter newInstance(DiscoverNewSS2DeviceRouter repository,
      AlertDialogs helper) {
    return new HomePresenter(repository, helper);
  }
}
