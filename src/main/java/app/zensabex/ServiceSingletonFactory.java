/*
 * Hands out ZensaBexSequenceCalculator objects through one shared factory that is created lazily
 * in a nested holder.
 */
package app.zensabex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and dependency-free: one shared factory serves every caller, but each get() yields a
 * new ZensaBexSequenceCalculator.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceSingletonFactory implements Factory<ZensaBexSequenceCalculator> {
  @Override
  public ZensaBexSequenceCalculator get() {
    return newInstance();
  }

  public static ServiceSingletonFactory create() {
    // The JVM sets the holder's field when it first initialises InstanceHolder, on the first
    // create() call, so every caller gets the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static ZensaBexSequenceCalculator newInstance() {
    // The calculator has a no-argument constructor, so nothing has to be resolved before building
    // it.
    return new ZensaBexSequenceCalculator();
  }

  private static final class InstanceHolder {
    private static final ServiceSingletonFactory INSTANCE = new ServiceSingletonFactory();
  }
}
