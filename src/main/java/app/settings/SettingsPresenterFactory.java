/*
 * Builds a SettingsPresenter from eleven providers. The constructor and the static create only
 * store the providers. get resolves each one once, in field order, and hands the values to
 * newInstance, which calls the presenter constructor. Nothing is cached, so every get returns a
 * new presenter and asks every provider again.
 */
package app.settings;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import account4.DataCleanupUseCase;
import account4.DeviceRepository;
import account4.GetAccountUseCase;
import account4.LogoutUseCase;

import app.di.core2.OnboardingStateSaver;
import app.di.core2.RequiredAdjustmentLoader;

import app.di.singleton.UuidGenerator;

import app.factory.core.TemperatureUnitSettings;

import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  // Fields are matched to their types, not their names: create holds the DeviceRepository,
  // newInstance the LogoutUseCase, and featureFlags the DataCleanupUseCase. Each field's position
  // matches a newInstance parameter, and that match by position is what wires the presenter.
  private final Provider<DeviceRepository> create;

  private final Provider<GetAccountUseCase> deviceRepository;

  // This field has the same name as the static newInstance method. Inside get, newInstance.get()
  // reads the field, while newInstance(...) calls the method; Java tells them apart by the
  // parentheses after the name.
  private final Provider<LogoutUseCase> newInstance;

  private final Provider<TrackingDispatcher> tracker;

  private final Provider<BluetoothServiceDelegate> bluetoothDelegate;

  private final Provider<OnboardingStateSaver> alarms;

  private final Provider<RequiredAdjustmentLoader> permissions;

  private final Provider<UuidGenerator> customTabs;

  private final Provider<TemperatureUnitSettings> analytics;

  // The presenter receives a java.time.Clock, so a caller using newInstance directly can pass a
  // fixed clock.
  private final Provider<Clock> clock;

  private final Provider<DataCleanupUseCase> featureFlags;

  public SettingsPresenterFactory(Provider<DeviceRepository> create,
      Provider<GetAccountUseCase> deviceRepository, Provider<LogoutUseCase> newInstance,
      Provider<TrackingDispatcher> tracker,
      Provider<BluetoothServiceDelegate> bluetoothDelegate,
      Provider<OnboardingStateSaver> alarms,
      Provider<RequiredAdjustmentLoader> permissions,
      Provider<UuidGenerator> customTabs,
      Provider<TemperatureUnitSettings> analytics, Provider<Clock> clock,
      Provider<DataCleanupUseCase> featureFlags) {
    this.create = create;
    this.deviceRepository = deviceRepository;
    this.newInstance = newInstance;
    this.tracker = tracker;
    this.bluetoothDelegate = bluetoothDelegate;
    this.alarms = alarms;
    this.permissions = permissions;
    this.customTabs = customTabs;
    this.analytics = analytics;
    this.clock = clock;
    this.featureFlags = featureFlags;
  }

  @Override
  public SettingsPresenter get() {
    // Eleven provider calls run left to right. Any provider that throws stops construction before
    // the presenter exists.
    return newInstance(create.get(), deviceRepository.get(), newInstance.get(), tracker.get(), bluetoothDelegate.get(), alarms.get(), permissions.get(), customTabs.get(), analytics.get(), clock.get(), featureFlags.get());
  }

  // Static counterpart of the constructor, taking the same eleven providers in the same order.
  public static SettingsPresenterFactory create(Provider<DeviceRepository> create,
      Provider<GetAccountUseCase> deviceRepository, Provider<LogoutUseCase> newInstance,
      Provider<TrackingDispatcher> tracker,
      Provider<BluetoothServiceDelegate> bluetoothDelegate,
      Provider<OnboardingStateSaver> alarms,
      Provider<RequiredAdjustmentLoader> permissions,
      Provider<UuidGenerator> customTabs,
      Provider<TemperatureUnitSettings> analytics, Provider<Clock> clock,
      Provider<DataCleanupUseCase> featureFlags) {
    return new SettingsPresenterFactory(create, deviceRepository, newInstance, tracker, bluetoothDelegate, alarms, permissions, customTabs, analytics, clock, featureFlags);
  }

  // Direct path for callers that already hold the eleven values. get ends here, so both paths
  // build the presenter the same way.
  public static SettingsPresenter newInstance(DeviceRepository create,
      GetAccountUseCase deviceRepository, LogoutUseCase newInstance, TrackingDispatcher tracker,
      BluetoothServiceDelegate bluetoothDelegate, OnboardingStateSaver alarms,
      RequiredAdjustmentLoader permissions, UuidGenerator customTabs,
      TemperatureUnitSettings analytics, Clock clock, DataCleanupUseCase featureFlags) {
    return new SettingsPresenter(create, deviceRepository, newInstance, tracker, bluetoothDelegate, alarms, permissions, customTabs, analytics, clock, featureFlags);
  }
}
