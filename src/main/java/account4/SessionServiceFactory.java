/*
 * Builds DataCleanupUseCase objects from eight dependencies, among them an application Context, a
 * java.time Clock, a UuidGenerator and a TrackingClient. create stores the eight providers, get
 * resolves them, and newInstance passes them to the use case constructor. The field list,
 * constructor, create and newInstance share one parameter order, so adding or moving a dependency
 * means editing all four together.
 */
package account4;

import app.tracking.TrackingClient;

import android.content.Context;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.account.AccountStore;

import app.devices.SensorStateStore;

import java.time.Clock;

import javax.inject.Provider;

import app.di.singleton.UuidGenerator;

import user.CareeUserManager;

/**
 * Dagger-generated factory for DataCleanupUseCase; each call to get builds a new instance, and the
 * PerScreen scope in the metadata is applied by the component, not by this class.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata({"com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class SessionServiceFactory implements Factory<DataCleanupUseCase> {
  // The qualifier metadata records ApplicationContext and Named, so some of these dependencies are
  // resolved from qualified bindings rather than by type alone.
  private final Provider<Context> contextProvider;

  private final Provider<CareeUserManager> userManagerProvider;

  private final Provider<SensorStateStore> sensorStateStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  // This is a java.time.Clock, a different type from the Clock2 that LoginUseCase takes, and the
  // two are not interchangeable.
  private final Provider<Clock> clockProvider;

  // Yields the UuidGenerator passed as the sixth argument, and like the other providers it is
  // asked once per get.
  private final Provider<UuidGenerator> uuidGeneratorProvider;

  private final Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider;

  private final Provider<TrackingClient> trackingClientProvider;

  // Only stores the providers and resolves nothing until get, so no dependency is created while
  // the component is being assembled.
  public SessionServiceFactory(Provider<Context> contextProvider,
      Provider<CareeUserManager> userManagerProvider, Provider<SensorStateStore> sensorStateStoreProvider,
      Provider<AccountStore> accountStoreProvider, Provider<Clock> clockProvider, Provider<UuidGenerator> uuidGeneratorProvider,
      Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider, Provider<TrackingClient> trackingClientProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.sensorStateStoreProvider = sensorStateStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.clockProvider = clockProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
    this.bluetoothServiceDelegateProvider = bluetoothServiceDelegateProvider;
    this.trackingClientProvider = trackingClientProvider;
  }

  // Argument order must match the DataCleanupUseCase constructor exactly; all eight providers are
  // resolved on every call.
  @Override
  public DataCleanupUseCase get() {
    return newInstance(contextProvider.get(), userManagerProvider.get(), sensorStateStoreProvider.get(), accountStoreProvider.get(), clockProvider.get(), uuidGeneratorProvider.get(), bluetoothServiceDelegateProvider.get(), trackingClientProvider.get());
  }

  // Static entry point the component can use instead of the constructor. It takes the same eight
  // providers in the same order.
  public static SessionServiceFactory create(Provider<Context> contextProvider,
      Provider<CareeUserManager> userManagerProvider, Provider<SensorStateStore> sensorStateStoreProvider,
      Provider<AccountStore> accountStoreProvider, Provider<Clock> clockProvider, Provider<UuidGenerator> uuidGeneratorProvider,
      Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider, Provider<TrackingClient> trackingClientProvider) {
    return new SessionServiceFactory(contextProvider, userManagerProvider, sensorStateStoreProvider, accountStoreProvider, clockProvider, uuidGeneratorProvider, bluetoothServiceDelegateProvider, trackingClientProvider);
  }

  // Lets a caller build the use case directly from already-resolved values without providers, and
  // it is also the single construction path get goes through.
  public static DataCleanupUseCase newInstance(Context context, CareeUserManager userManager,
      SensorStateStore sensorStateStore, AccountStore accountStore, Clock clock, UuidGenerator uuidGenerator,
      BluetoothServiceDelegate bluetoothServiceDelegate, TrackingClient trackingClient) {
    return new DataCleanupUseCase(context, userManager, sensorStateStore, accountStore, clock, uuidGenerator, bluetoothServiceDelegate, trackingClient);
  }
}
