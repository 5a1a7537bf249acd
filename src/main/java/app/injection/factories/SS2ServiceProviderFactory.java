/*
 * Supplies the SeatListener binding by passing a DeviceEventRecorder into
 * SS2ServiceModule.provideSeatListener. The recorder is resolved from its provider only when get()
 * runs. The static provideSeatListener covers callers that already hold one.
 */
package app.injection.factories;

import app.ble.DeviceEventRecorder;
import app.ble.SeatListener;

import com.pelrano.sensorsafe.injection.module.SS2ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SS2ServiceProviderFactory implements Factory<SeatListener> {
  private final SS2ServiceModule module;

  /**
   * Yields the DeviceEventRecorder handed to the module. It is read on each call, not at
   * construction.
   */
  private final Provider<DeviceEventRecorder> ss2ConfigProvider;

  public SS2ServiceProviderFactory(
      SS2ServiceModule module, Provider<DeviceEventRecorder> ss2ConfigProvider) {
    this.module = module;
    this.ss2ConfigProvider = ss2ConfigProvider;
  }

  @Override
  public SeatListener get() {
    // A null SeatListener from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSeatListener(ss2ConfigProvider.get()));
  }

  public static SS2ServiceProviderFactory create(
      SS2ServiceModule module, Provider<DeviceEventRecorder> ss2ConfigProvider) {
    return new SS2ServiceProviderFactory(module, ss2ConfigProvider);
  }

  public static SeatListener provideSeatListener(
      SS2ServiceModule module, DeviceEventRecorder ss2Config) {
    return Preconditions.checkNotNullFromProvides(module.provideSeatListener(ss2Config));
  }
}
