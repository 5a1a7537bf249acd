/*
 * Dagger factory that builds a new DeviceProductValidator from five injected providers: an Apollo
 * client, a Bluetooth service delegate, a clock, a database provider and a first-run tracker. The
 * graph either constructs the factory with the providers and calls get(), or uses the static
 * create and newInstance helpers. Each get() pulls a value from every provider and hands them to
 * the validator's constructor in that fixed order.
 */
package app.di.factories;

import app.database2.DatabaseProvider;

import app.firstrun.FirstRunTracker;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * The empty scope metadata leaves the binding unscoped, so get() builds a new validator on each
 * call instead of reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothViewModelFactory implements Factory<DeviceProductValidator> {
  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  private final Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<FirstRunTracker> firstRunTrackerProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public BluetoothViewModelFactory(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider,
      Provider<Clock> clockProvider, Provider<DatabaseProvider> databaseProvider,
      Provider<FirstRunTracker> firstRunTrackerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.bluetoothServiceDelegateProvider = bluetoothServiceDelegateProvider;
    this.clockProvider = clockProvider;
    this.databaseProvider = databaseProvider;
    this.firstRunTrackerProvider = firstRunTrackerProvider;
  }

  @Override
  public DeviceProductValidator get() {
    // Providers are called in argument order, so if an earlier one throws, the later ones are
    // never asked.
    return newInstance(apolloClientProvider.get(), bluetoothServiceDelegateProvider.get(), clockProvider.get(), databaseProvider.get(), firstRunTrackerProvider.get());
  }

  public static BluetoothViewModelFactory create(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<BluetoothServiceDelegate> bluetoothServiceDelegateProvider,
      Provider<Clock> clockProvider, Provider<DatabaseProvider> databaseProvider,
      Provider<FirstRunTracker> firstRunTrackerProvider) {
    return new BluetoothViewModelFactory(apolloClientProvider, bluetoothServiceDelegateProvider, clockProvider, databaseProvider, firstRunTrackerProvider);
  }

  /**
   * Builds the validator straight from already-resolved values, with no providers involved.
   */
  public static DeviceProductValidator newInstance(com.apollographql.apollo.ApolloClient apolloClient,
      BluetoothServiceDelegate bluetoothServiceDelegate, Clock clock, DatabaseProvider database,
      FirstRunTracker firstRunTracker) {
    return new DeviceProductValidator(apolloClient, bluetoothServiceDelegate, clock, database, firstRunTracker);
  }
}
