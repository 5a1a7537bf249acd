/*
 * Supplies FamilyLimitChecker objects, which need no dependencies, through one shared factory
 * instance.
 */
package app.defaults;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultsFactory implements Factory<FamilyLimitChecker> {
  @Override
  public FamilyLimitChecker get() {
    return newInstance();
  }

  public static DefaultsFactory create() {
    // The holder class is initialised on first use, so INSTANCE is created once and lazily, yet
    // get() still returns a new FamilyLimitChecker each time.
    return InstanceHolder.INSTANCE;
  }

  public static FamilyLimitChecker newInstance() {
    return new FamilyLimitChecker();
  }

  private static final class InstanceHolder {
    private static final DefaultsFactory INSTANCE = new DefaultsFactory();
  }
}
