/*
 * Hands Dagger new TakeBreakSubProjector objects through one shared factory instance. That
 * instance carries no state and needs no dependencies.
 */
package app.di.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceFactory implements Factory<TakeBreakSubProjector> {
  @Override
  public TakeBreakSubProjector get() {
    return newInstance();
  }

  public static ServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TakeBreakSubProjector newInstance() {
    return new TakeBreakSubProjector();
  }

  /**
   * INSTANCE is created only when create first loads this holder class, and every later call
   * reuses it.
   */
  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
