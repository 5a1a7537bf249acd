/*
 * Builds a SaveDeviceImageSingle from the DeviceStorage that the stored provider returns on each
 * get() call. The static newSyncWorker does the construction, so get() and direct callers follow
 * one path, and the factory keeps no instance between calls.
 */
package app.images;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SyncWorkerFactory implements Factory<SaveDeviceImageSingle> {
  private final Provider<DeviceStorage> deviceStorageProvider;

  public SyncWorkerFactory(Provider<DeviceStorage> deviceStorageProvider) {
    this.deviceStorageProvider = deviceStorageProvider;
  }

  @Override
  public SaveDeviceImageSingle get() {
    return newSyncWorker(deviceStorageProvider.get());
  }

  public static SyncWorkerFactory create(Provider<DeviceStorage> deviceStorageProvider) {
    return new SyncWorkerFactory(deviceStorageProvider);
  }

  // The storage is passed on as given, with no null check before the constructor.
  public static SaveDeviceImageSingle newSyncWorker(DeviceStorage deviceStorage) {
    return new SaveDeviceImageSingle(deviceStorage);
  }
}
