/*
 * Supplies TemperatureConverter objects, which need no dependencies, so the factory has no state
 * and one shared copy serves every caller.
 */
package app.units;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SingletonFactory implements Factory<TemperatureConverter> {
  @Override
  public TemperatureConverter get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    // Every create() call returns the same factory held by Holder, yet get() still builds a new
    // converter each time.
    return Holder.getInstance();
  }

  public static TemperatureConverter newInstance() {
    return new TemperatureConverter();
  }

  private static final class Holder {
    /**
     * The JVM initialises this when Holder is first loaded, lazily and thread-safely, on the first
     * create() call.
     */
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    static SingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
