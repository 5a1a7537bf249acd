/*
 * Builds DailySeatCheckPolicy objects from a PreferencesSource and a Clock, both taken from
 * providers on each get(). Because the Clock is passed in rather than read from the system, a
 * fixed Clock can be given straight to newInstance.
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
 * The qualifier recorded here applies to the PreferencesSource dependency, so prefsProvider has to
 * come from the binding that carries that qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences")
@DaggerGenerated
public final class ClockedPreferencesEntryFactory implements Factory<DailySeatCheckPolicy> {
  private final Provider<PreferencesSource> prefsProvider;

  private final Provider<Clock> clockProvider;

  public ClockedPreferencesEntryFactory(Provider<PreferencesSource> prefsProvider,
      Provider<Clock> clockProvider) {
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DailySeatCheckPolicy get() {
    return newInstance(prefsProvider.get(), clockProvider.get());
  }

  public static ClockedPreferencesEntryFactory create(Provider<PreferencesSource> prefsProvider,
      Provider<Clock> clockProvider) {
    return new ClockedPreferencesEntryFactory(prefsProvider, clockProvider);
  }

  /**
   * prefsProvider feeds the appPreferences parameter, which the policy constructor receives as its
   * first argument before the clock.
   */
  public static DailySeatCheckPolicy newInstance(PreferencesSource appPreferences, Clock clock) {
    return new DailySeatCheckPolicy(appPreferences, clock);
  }
}
