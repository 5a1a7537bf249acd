/*
 * Builds LogoutUseCase objects from six dependencies, starting with a CareeUserManager and an
 * application Context and ending with a TrackingClient. create stores the providers, get resolves
 * each one in field order, and newInstance hands them to the LogoutUseCase constructor. The field
 * list, constructor, create and newInstance all share that order, with the manager first and the
 * Context second, unlike SessionServiceFactory, where the Context comes first.
 */
package account4;

import app.tracking.TrackingClient;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import app.devices.SensorStateStore;

import javax.inject.Provider;

import app.device.registration.DeviceRegistrar;

import user.CareeUserManager;

/**
 * PerScreen is only recorded. The qualifier metadata lists ApplicationContext and Named, so some
 * dependencies come from qualified bindings rather than by type alone.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata({"com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class SyncFactory implements Factory<LogoutUseCase> {
  private final Provider<CareeUserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceRegistrar> deviceRegistrarProvider;

  private final Provider<SensorStateStore> sensorStateStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<TrackingClient> trackingClientProvider;

  // Stores the providers only, so no dependency is created until get is called.
  public SyncFactory(Provider<CareeUserManager> userManagerProvider, Provider<Context> contextProvider,
      Provider<DeviceRegistrar> deviceRegistrarProvider, Provider<SensorStateStore> sensorStateStoreProvider,
      Provider<AccountStore> accountStoreProvider, Provider<TrackingClient> trackingClientProvider) {
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
    this.deviceRegistrarProvider = deviceRegistrarProvider;
    this.sensorStateStoreProvider = sensorStateStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.trackingClientProvider = trackingClientProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Every call resolves all six providers and yields a new LogoutUseCase, and which of the
    // values are shared depends on how each provider is bound.
    return newInstance(userManagerProvider.get(), contextProvider.get(), deviceRegistrarProvider.get(), sensorStateStoreProvider.get(), accountStoreProvider.get(), trackingClientProvider.get());
  }

  public static SyncFactory create(Provider<CareeUserManager> userManagerProvider, Provider<Context> contextProvider,
      Provider<DeviceRegistrar> deviceRegistrarProvider, Provider<SensorStateStore> sensorStateStoreProvider,
      Provider<AccountStore> accountStoreProvider, Provider<TrackingClient> trackingClientProvider) {
    return new SyncFactory(userManagerProvider, contextProvider, deviceRegistrarProvider, sensorStateStoreProvider, accountStoreProvider, trackingClientProvider);
  }

  // Direct construction from already-resolved values, and also the only path get uses. Callers
  // must keep the manager-then-Context order.
  public static LogoutUseCase newInstance(CareeUserManager userManager, Context context, DeviceRegistrar deviceRegistrar,
      SensorStateStore sensorStateStore, AccountStore accountStore, TrackingClient trackingClient) {
    return new LogoutUseCase(userManager, context, deviceRegistrar, sensorStateStore, accountStore, trackingClient);
  }
}
