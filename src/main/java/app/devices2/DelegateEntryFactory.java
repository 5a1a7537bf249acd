/*
 * Produces DeviceListViewModel objects from a BluetoothServiceDelegate and a ResourceProvider.
 * Both are fetched from providers each time get() runs and passed to the view model constructor in
 * that order.
 */
package app.devices2;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import resources.ResourceProvider;

/**
 * With no scope recorded, every request for the view model through this factory yields a new
 * object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DelegateEntryFactory implements Factory<DeviceListViewModel> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  /**
   * dependencyProvider supplies the ResourceProvider, which becomes the second constructor
   * argument despite the provider's general name.
   */
  private final Provider<ResourceProvider> dependencyProvider;

  public DelegateEntryFactory(Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<ResourceProvider> dependencyProvider) {
    this.delegateProvider = delegateProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DeviceListViewModel get() {
    return newInstance(delegateProvider.get(), dependencyProvider.get());
  }

  public static DelegateEntryFactory create(Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<ResourceProvider> dependencyProvider) {
    return new DelegateEntryFactory(delegateProvider, dependencyProvider);
  }

  public static DeviceListViewModel newInstance(BluetoothServiceDelegate delegate,
      ResourceProvider resourceProvider) {
    return new DeviceListViewModel(delegate, resourceProvider);
  }
}
