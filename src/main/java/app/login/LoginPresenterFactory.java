/*
 * Creates LoginPresenter objects. The factory holds eleven providers, and each get() call resolves
 * all of them once and forwards the results positionally to newInstance, which invokes the
 * LoginPresenter constructor. Field names differ from the types they supply; for example,
 * analyticsProvider supplies the ResourceProvider that newInstance receives as stringProvider.
 * Match providers to constructor parameters by position, not by name.
 */
package app.login;

import app.tracking.TrackingClient;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import account4.TimerScheduler;
import account4.LoginRouter;

import validation.EmailValidator;

import app.startup.ShutdownBannerRepository;

import app.di.core3.DelayedTimer;

import app.di.providers.FamilyLoader;

import resources.ResourceProvider;

import app.di.singleton.UuidGenerator;

/**
 * The scope annotation names a per-screen scope and the qualifier metadata lists Named. Neither
 * changes get(), which builds a new presenter on every call.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginRouter> routerProvider;

  private final Provider<EmailValidator> interactorProvider;

  private final Provider<DelayedTimer> repositoryProvider;

  private final Provider<FamilyLoader> schedulerProvider;

  private final Provider<TrackingClient> mapperProvider;

  private final Provider<ResourceProvider> analyticsProvider;

  private final Provider<BluetoothServiceDelegate> bluetoothProvider;

  private final Provider<UuidGenerator> preferencesProvider;

  // Supplies the java.time Clock handed to the presenter, so its time source is chosen by whatever
  // binding backs this provider.
  private final Provider<Clock> clockProvider;

  private final Provider<TimerScheduler> timerProvider;

  private final Provider<ShutdownBannerRepository> viewProvider;

  public LoginPresenterFactory(Provider<LoginRouter> routerProvider,
      Provider<EmailValidator> interactorProvider, Provider<DelayedTimer> repositoryProvider,
      Provider<FamilyLoader> schedulerProvider, Provider<TrackingClient> mapperProvider,
      Provider<ResourceProvider> analyticsProvider,
      Provider<BluetoothServiceDelegate> bluetoothProvider,
      Provider<UuidGenerator> preferencesProvider, Provider<Clock> clockProvider,
      Provider<TimerScheduler> timerProvider, Provider<ShutdownBannerRepository> viewProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.bluetoothProvider = bluetoothProvider;
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
    this.timerProvider = timerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each provider is called once per get(), in the order of the newInstance parameters. All
    // eleven parameter types differ, so a misordered argument fails to compile rather than landing
    // in the wrong slot.
    return newInstance(routerProvider.get(), interactorProvider.get(), repositoryProvider.get(), schedulerProvider.get(), mapperProvider.get(), analyticsProvider.get(), bluetoothProvider.get(), preferencesProvider.get(), clockProvider.get(), timerProvider.get(), viewProvider.get());
  }

  // Equivalent to the public constructor: it stores the eleven providers without calling any of
  // them.
  public static LoginPresenterFactory create(Provider<LoginRouter> routerProvider,
      Provider<EmailValidator> interactorProvider, Provider<DelayedTimer> repositoryProvider,
      Provider<FamilyLoader> schedulerProvider, Provider<TrackingClient> mapperProvider,
      Provider<ResourceProvider> analyticsProvider,
      Provider<BluetoothServiceDelegate> bluetoothProvider,
      Provider<UuidGenerator> preferencesProvider, Provider<Clock> clockProvider,
      Provider<TimerScheduler> timerProvider, Provider<ShutdownBannerRepository> viewProvider) {
    return new LoginPresenterFactory(routerProvider, interactorProvider, repositoryProvider, schedulerProvider, mapperProvider, analyticsProvider, bluetoothProvider, preferencesProvider, clockProvider, timerProvider, viewProvider);
  }

  // This path skips providers entirely and forwards its arguments to the LoginPresenter
  // constructor in the order received, with the ResourceProvider here named stringProvider.
  public static LoginPresenter newInstance(LoginRouter router, EmailValidator interactor,
      DelayedTimer repository, FamilyLoader scheduler, TrackingClient mapper,
      ResourceProvider stringProvider, BluetoothServiceDelegate bluetooth,
      UuidGenerator preferences, Clock clock, TimerScheduler timer,
      ShutdownBannerRepository view) {
    return new LoginPresenter(router, interactor, repository, scheduler, mapper, stringProvider, bluetooth, preferences, clock, timer, view);
  }
}
