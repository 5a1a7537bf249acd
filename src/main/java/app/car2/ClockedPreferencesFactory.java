/*
 * Creates CarSeatCheckPolicy objects from a qualified PreferencesSource and a Clock, resolving
 * both providers anew on each get(). It has the same shape as ClockedPreferencesEntryFactory but
 * produces a different policy type.
 */
package app.car2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import preferences.PreferencesSource;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here. get() still constructs a new CarSeatCheckPolicy each time
 * it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences")
@DaggerGenerated
public final class ClockedPreferencesFactory implements Factory<CarSeatCheckPolicy> {
  private final Provider<PreferencesSource> prefsProvider;

  private final Provider<Clock> clockProvider;

  public ClockedPreferencesFactory(Provider<PreferencesSource> prefsProvider,
      Provider<Clock> clockProvider) {
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CarSeatCheckPolicy get() {
    return newInstance(prefsProvider.get(), clockProvider.get());
  }

  public static ClockedPreferencesFactory create(Provider<PreferencesSource> prefsProvider,
      Provider<Clock> clockProvider) {
    return new ClockedPreferencesFactory(prefsProvider, clockProvider);
  }

  /**
   * Construction order is preferences first, then clock. Supplying a fixed Clock here gives a
   * policy whose time source the caller controls.
   */
  public static CarSeatCheckPolicy newInstance(PreferencesSource appPreferences, Clock clock) {
    return new CarSeatCheckPolicy(appPreferences, clock);
  }
}
