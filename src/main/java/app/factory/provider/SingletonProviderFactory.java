/*
 * Supplies CalraZoBatteryLevelClassifier objects, which need no dependencies. create() returns one
 * shared factory held in a nested class, while get() builds a new classifier on each call.
 */
package app.factory.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonProviderFactory implements Factory<CalraZoBatteryLevelClassifier> {
  @Override
  public CalraZoBatteryLevelClassifier get() {
    return newInstance();
  }

  public static SingletonProviderFactory create() {
    return SingletonHolder.instance();
  }

  public static CalraZoBatteryLevelClassifier newInstance() {
    return new CalraZoBatteryLevelClassifier();
  }

  /**
   * The JVM initializes this nested class once, on the first create() call, so INSTANCE is made
   * lazily and only once.
   */
  private static final class SingletonHolder {
    private static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();

    static SingletonProviderFactory instance() {
      return INSTANCE;
    }
  }
}
