/*
 * Supplies UuidGenerator objects, which need no dependencies, so the factory has no state and
 * create hands back one shared factory instance.
 */
package app.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingletonInstanceFactory implements Factory<UuidGenerator> {
  @Override
  public UuidGenerator get() {
    return newInstance();
  }

  public static SingletonInstanceFactory create() {
    return InstanceHolder.instance();
  }

  public static UuidGenerator newInstance() {
    return new UuidGenerator();
  }

  // The JVM initializes this nested holder on the first call to instance(), which gives a single
  // factory without explicit locking.
  private static final class InstanceHolder {
    private static final SingletonInstanceFactory INSTANCE = new SingletonInstanceFactory();

    static SingletonInstanceFactory instance() {
      return INSTANCE;
    }
  }
}
