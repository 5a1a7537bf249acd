/*
 * Assembles a FamilyBannerPresenter for Dagger from five dependencies, each read from its own
 * provider on every get(), so this class reuses no presenter. The constructor and create() take
 * the providers in the same order as the presenter's constructor arguments. get() passes them on
 * unchanged through newInstance().
 */
package app.family4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import account4.DiscoverNewSS2DeviceRouter;
import account4.GetFamilyUseCase;

import app.defaults.FamilyLimitChecker;

import app.startup.BrandAppChecker;
import app.startup.ShutdownBannerRepository;

/**
 * This class caches nothing; the per-screen scope named here is recorded only as metadata.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EmptyDashboardPresenterFactory implements Factory<FamilyBannerPresenter> {
  // Each provider field maps to one presenter argument by position: router, family use case, brand
  // checker, family limit checker, then shutdown banner repository.
  private final Provider<DiscoverNewSS2DeviceRouter> repositoryProvider;

  private final Provider<GetFamilyUseCase> userProvider;

  private final Provider<BrandAppChecker> sessionProvider;

  private final Provider<FamilyLimitChecker> resourceProvider;

  private final Provider<ShutdownBannerRepository> preferencesProvider;

  public EmptyDashboardPresenterFactory(Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
      Provider<GetFamilyUseCase> userProvider, Provider<BrandAppChecker> sessionProvider,
      Provider<FamilyLimitChecker> resourceProvider,
      Provider<ShutdownBannerRepository> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FamilyBannerPresenter get() {
    // Reads the providers in argument order; an exception from any one of them ends the call
    // before the presenter is built.
    return newInstance(repositoryProvider.get(), userProvider.get(), sessionProvider.get(), resourceProvider.get(), preferencesProvider.get());
  }

  public static EmptyDashboardPresenterFactory create(
      Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
      Provider<GetFamilyUseCase> userProvider, Provider<BrandAppChecker> sessionProvider,
      Provider<FamilyLimitChecker> resourceProvider,
      Provider<ShutdownBannerRepository> preferencesProvider) {
    return new EmptyDashboardPresenterFactory(repositoryProvider, userProvider, sessionProvider, resourceProvider, preferencesProvider);
  }

  public static FamilyBannerPresenter newInstance(DiscoverNewSS2DeviceRouter repository,
      GetFamilyUseCase user, BrandAppChecker session, FamilyLimitChecker resource,
      ShutdownBannerRepository preferences) {
    // The argument order must match FamilyBannerPresenter's constructor.
    return new FamilyBannerPresenter(repository, user, session, resource, preferences);
  }
}
