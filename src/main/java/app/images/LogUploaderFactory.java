/*
 * Produces a DeleteOtherImagesCompletable bound to the DeviceStorage that the provider returns
 * when get() runs. create() and the constructor only store the provider. newLogUploader is the one
 * place that calls the constructor, so get() and any caller with a DeviceStorage already in hand
 * build the object the same way.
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
public final class LogUploaderFactory implements Factory<DeleteOtherImagesCompletable> {
  private final Provider<DeviceStorage> deviceStorageProvider;

  public LogUploaderFactory(Provider<DeviceStorage> deviceStorageProvider) {
    this.deviceStorageProvider = deviceStorageProvider;
  }

  @Override
  public DeleteOtherImagesCompletable get() {
    // A new instance is built on every call.
    return newLogUploader(deviceStorageProvider.get());
  }

  public static LogUploaderFactory create(Provider<DeviceStorage> deviceStorageProvider) {
    return new LogUploaderFactory(deviceStorageProvider);
  }

  public static DeleteOtherImagesCompletable newLogUploader(
      DeviceStorage deviceStorage) {
    return new DeleteOtherImagesCompletable(deviceStorage);
  }
}
