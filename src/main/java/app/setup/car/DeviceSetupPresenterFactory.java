/*
 * Builds VehicleSetupPresenter objects from eleven providers, one for each constructor argument.
 * get() pulls a value from every provider in constructor order and hands them to the static
 * newInstance, which calls the constructor. create() wraps the providers in a factory without
 * reading them. No presenter is kept here, so each get() yields a new one and asks all eleven
 * providers again.
 */
package app.setup.car;

import app.car.ConnectToCarCompletable;
import app.car3.CarModelFetchUseCase;
import app.car3.CarModelSaveUseCase;
import app.car3.VehicleTypeUseCase;
import app.device2.UpdateDeviceTypeAction;
import app.obd2.GetRegisteredObdDevices;
import app.obd2.SetVehicleType;
import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.data.model.db.SensorDevice;
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow;
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Per-screen binding for VehicleSetupPresenter. SensorDevice and EllaRaFlow come from the
 * screen's graph, so each setup screen gets the device and flow it was opened for.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupPresenterFactory implements Factory<VehicleSetupPresenter> {
  private final Provider<SensorDevice> deviceProvider;

  private final Provider<EllaRaFlow> flowProvider;

  /**
   * Several field names do not describe their types. helperProvider holds a
   * ConnectToCarCompletable, pairingProvider a CarModelFetchUseCase, bluetoothProvider an
   * UpdateDeviceTypeAction, alertProvider a GetRegisteredObdDevices and clockProvider a
   * VehicleTypeUseCase, so pair fields with constructor arguments by type.
   */
  private final Provider<ConnectToCarCompletable> helperProvider;

  private final Provider<SetVehicleType> storeProvider;

  private final Provider<CarModelSaveUseCase> settingsProvider;

  private final Provider<BluetoothServiceDelegate> delegateProvider;

  private final Provider<CarModelFetchUseCase> pairingProvider;

  private final Provider<UpdateDeviceTypeAction> bluetoothProvider;

  private final Provider<GetRegisteredObdDevices> alertProvider;

  private final Provider<VehicleTypeUseCase> clockProvider;

  private final Provider<TrackingDispatcher> analyticsProvider;

  /**
   * The constructor only stores the providers. No dependency, including the SensorDevice, is
   * requested until get().
   */
  public DeviceSetupPresenterFactory(Provider<SensorDevice> deviceProvider,
      Provider<EllaRaFlow> flowProvider, Provider<ConnectToCarCompletable> helperProvider,
      Provider<SetVehicleType> storeProvider, Provider<CarModelSaveUseCase> settingsProvider,
      Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<CarModelFetchUseCase> pairingProvider,
      Provider<UpdateDeviceTypeAction> bluetoothProvider,
      Provider<GetRegisteredObdDevices> alertProvider, Provider<VehicleTypeUseCase> clockProvider,
      Provider<TrackingDispatcher> analyticsProvider) {
    this.deviceProvider = deviceProvider;
    this.flowProvider = flowProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.delegateProvider = delegateProvider;
    this.pairingProvider = pairingProvider;
    this.bluetoothProvider = bluetoothProvider;
    this.alertProvider = alertProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The eleven provider calls run left to right, starting with the device. If one throws, the
   * later providers are not asked and no presenter is returned.
   */
  @Override
  public VehicleSetupPresenter get() {
    return newInstance(deviceProvider.get(), flowProvider.get(), helperProvider.get(), storeProvider.get(), settingsProvider.get(), delegateProvider.get(), pairingProvider.get(), bluetoothProvider.get(), alertProvider.get(), clockProvider.get(), analyticsProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and takes the providers in the same
   * order as newInstance.
   */
  public static DeviceSetupPresenterFactory create(Provider<SensorDevice> deviceProvider,
      Provider<EllaRaFlow> flowProvider, Provider<ConnectToCarCompletable> helperProvider,
      Provider<SetVehicleType> storeProvider, Provider<CarModelSaveUseCase> settingsProvider,
      Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<CarModelFetchUseCase> pairingProvider,
      Provider<UpdateDeviceTypeAction> bluetoothProvider,
      Provider<GetRegisteredObdDevices> alertProvider, Provider<VehicleTypeUseCase> clockProvider,
      Provider<TrackingDispatcher> analyticsProvider) {
    return new DeviceSetupPresenterFactory(deviceProvider, flowProvider, helperProvider, storeProvider, settingsProvider, delegateProvider, pairingProvider, bluetoothProvider, alertProvider, clockProvider, analyticsProvider);
  }

  /**
   * The parameter names end in Provider but carry plain values, not providers. Every value goes to
   * the constructor in the same position, with no null checks.
   */
  public static VehicleSetupPresenter newInstance(SensorDevice deviceProvider,
      EllaRaFlow flowProvider, ConnectToCarCompletable helperProvider,
      SetVehicleType storeProvider, CarModelSaveUseCase settingsProvider,
      BluetoothServiceDelegate delegateProvider, CarModelFetchUseCase pairingProvider,
      UpdateDeviceTypeAction bluetoothProvider, GetRegisteredObdDevices alertProvider,
      VehicleTypeUseCase clockProvider, TrackingDispatcher analyticsProvider) {
    return new VehicleSetupPresenter(deviceProvider, flowProvider, helperProvider, storeProvider, settingsProvider, delegateProvider, pairingProvider, bluetoothProvider, alertProvider, clockProvider, analyticsProvider);
  }
}
