/*
 * Builds Config objects for Dagger with no dependencies. create hands out one shared factory that
 * holds no state, while get and newInstance each construct a new Config.
 */
package app.di.core3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigFactory implements Factory<Config> {
  @Override
  public Config get() {
    return newInstance();
  }

  public static ConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Config newInstance() {
    return new Config();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it, relying on the JVM's
   * thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
