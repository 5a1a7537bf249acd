/*
 * Returns the java.time.Clock that the ApplicationModule's d produces, and takes no other inputs.
 * get forwards to provideClock, which rejects a null result with a NullPointerException. The class
 * keeps no Clock, so each get calls d again.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

/**
 * Produces Clock instances at application level.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockFactory implements Factory<Clock> {
  private final ApplicationModule module;

  public ClockFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static ClockFactory create(ApplicationModule module) {
    return new ClockFactory(module);
  }

  public static Clock provideClock(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.d());
  }
}
