/*
 * Supplies CountdownTimer instances that need no dependencies, so a single shared factory object
 * serves every create() call while each get() still builds a new timer.
 */
package app.images;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SettingsStoreFactory implements Factory<CountdownTimer> {
  @Override
  public CountdownTimer get() {
    return newSettingsStore();
  }

  public static SettingsStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountdownTimer newSettingsStore() {
    return new CountdownTimer();
  }

  // The JVM initializes this holder class only when create() first reads INSTANCE, so the factory
  // is built lazily and only once.
  private static final class InstanceHolder {
    private static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();
  }
}
