/*
 * Builds OnboardingTutorialPresenter objects from six inputs: a FamilyLoader, a
 * ClearAccountUseCase, a TrackingDispatcher, a Clock, a boolean flag and an AccountStore. The
 * factory stores one Provider for each. get reads all six in constructor order and hands the
 * values to newInstance. The qualifier metadata names javax.inject.Named, so at least one input is
 * bound under a name, though this class does not say which.
 */
package app.di.tutorial;

import account4.ClearAccountUseCase;
import app.account.AccountStore;

import app.di.providers.FamilyLoader;
import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class TutorialPresenterFactory implements Factory<OnboardingTutorialPresenter> {
  /**
   * The field names differ from the types they provide. Only the position in the constructor and
   * in newInstance links each provider to its presenter argument.
   */
  private final Provider<FamilyLoader> configProvider;

  private final Provider<ClearAccountUseCase> repositoryProvider;

  private final Provider<TrackingDispatcher> dataSourceProvider;

  private final Provider<Clock> clockProvider;

  /**
   * This provider yields a boxed Boolean, but newInstance takes a primitive boolean, so the value
   * is unboxed inside get. A provider returning null would throw NullPointerException there,
   * before the presenter is built.
   */
  private final Provider<Boolean> enabledProvider;

  private final Provider<AccountStore> accountStoreProvider;

  public TutorialPresenterFactory(
      Provider<FamilyLoader> configProvider,
      Provider<ClearAccountUseCase> repositoryProvider,
      Provider<TrackingDispatcher> dataSourceProvider,
      Provider<Clock> clockProvider,
      Provider<Boolean> enabledProvider,
      Provider<AccountStore> accountStoreProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.clockProvider = clockProvider;
    this.enabledProvider = enabledProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public OnboardingTutorialPresenter get() {
    return newInstance(
        configProvider.get(),
        repositoryProvider.get(),
        dataSourceProvider.get(),
        clockProvider.get(),
        enabledProvider.get(),
        accountStoreProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the given providers. No shared instance is kept.
   */
  public static TutorialPresenterFactory create(
      Provider<FamilyLoader> configProvider,
      Provider<ClearAccountUseCase> repositoryProvider,
      Provider<TrackingDispatcher> dataSourceProvider,
      Provider<Clock> clockProvider,
      Provider<Boolean> enabledProvider,
      Provider<AccountStore> accountStoreProvider) {
    return new TutorialPresenterFactory(
        configProvider,
        repositoryProvider,
        dataSourceProvider,
        clockProvider,
        enabledProvider,
        accountStoreProvider);
  }

  public static OnboardingTutorialPresenter newInstance(
      FamilyLoader config,
      ClearAccountUseCase repository,
      TrackingDispatcher dataSource,
      Clock clock,
      boolean enabled,
      AccountStore accountStore) {
    return new OnboardingTutorialPresenter(config, repository, dataSource, clock, enabled, accountStore);
  }
}
