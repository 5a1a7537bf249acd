/*
 * Builds LoginUseCase objects for a Dagger component from six dependencies, including an
 * application Context, a Clock2 and a MixpanelAPI. create stores the six providers, and get pulls
 * one value from each and passes them to newInstance, which calls the LoginUseCase constructor.
 * The constructor, create and newInstance all take the dependencies in the same order, so a change
 * to one signature must be made in all three.
 */
package account4;

import android.content.Context;

import app.firstrun.FirstRunTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Provider;

import app.device.registration.DeviceRegistrar;

import clock.Clock2;

/**
 * The recorded ApplicationContext qualifier marks which Context binding the component must hand
 * in. Singleton is metadata only, since get does no caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class AppServicesFactory implements Factory<LoginUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRegistrar> deviceRegistrarProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<FirstRunTracker> firstRunTrackerProvider;

  /**
   * There are two separate dependencies, Clock2 and MixpanelAPI, each with its own provider; they must
   * not be swapped.
   */
  private final Provider<Clock2> clock2Provider;

  /**
   * Despite its name, this field holds the MixpanelAPI provider, which is the sixth and last
   * argument everywhere.
   */
  private final Provider<MixpanelAPI> timeProvider;

  public AppServicesFactory(Provider<Context> contextProvider, Provider<DeviceRegistrar> deviceRegistrarProvider,
      Provider<AccountStore> accountStoreProvider, Provider<FirstRunTracker> firstRunTrackerProvider, Provider<Clock2> clock2Provider,
      Provider<MixpanelAPI> timeProvider) {
    this.contextProvider = contextProvider;
    this.deviceRegistrarProvider = deviceRegistrarProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.firstRunTrackerProvider = firstRunTrackerProvider;
    this.clock2Provider = clock2Provider;
    this.timeProvider = timeProvider;
  }

  @Override
  public LoginUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, and
    // each call resolves all six afresh.
    return newInstance(contextProvider.get(), deviceRegistrarProvider.get(), accountStoreProvider.get(), firstRunTrackerProvider.get(), clock2Provider.get(), timeProvider.get());
  }

  public static AppServicesFactory create(Provider<Context> contextProvider,
      Provider<DeviceRegistrar> deviceRegistrarProvider, Provider<AccountStore> accountStoreProvider,
      Provider<FirstRunTracker> firstRunTrackerProvider, Provider<Clock2> clock2Provider, Provider<MixpanelAPI> timeProvider) {
    return new AppServicesFactory(contextProvider, deviceRegistrarProvider, accountStoreProvider, firstRunTrackerProvider, clock2Provider, timeProvider);
  }

  /**
   * Parameter order mirrors the constructor; Clock2 comes before MixpanelAPI.
   */
  public static LoginUseCase newInstance(Context context, DeviceRegistrar deviceRegistrar, AccountStore accountStore,
      FirstRunTracker firstRunTracker, Clock2 clock2, MixpanelAPI time) {
    return new LoginUseCase(context, deviceRegistrar, accountStore, firstRunTracker, clock2, time);
  }
}
