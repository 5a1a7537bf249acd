/*
 * Supplies the java.time.Clock binding from ServiceModule.provideClock, which takes no inputs.
 * Code that receives this Clock through injection gets whatever clock the module returns.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ClockFactory implements Factory<Clock> {
  private final ServiceModule module;

  public ServiceModule_ClockFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    // Each call invokes the module again. A null Clock throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideClock());
  }

  public static ServiceModule_ClockFactory create(ServiceModule module) {
    return new ServiceModule_ClockFactory(module);
  }

  /**
   * Static form for callers that hold the module.
   */
  public static Clock provideClock(ServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideClock());
  }
}
