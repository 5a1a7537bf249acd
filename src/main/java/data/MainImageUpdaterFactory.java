/*
 * Supplies MainImageUpdater objects, which need no dependencies. create always returns one shared
 * factory, while get() and newInstance build a new updater on each call.
 */
package data;

import app.di.data.MainImageUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainImageUpdaterFactory implements Factory<MainImageUpdater> {
  @Override
  public MainImageUpdater get() {
    return newInstance();
  }

  public static MainImageUpdaterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainImageUpdater newInstance() {
    return new MainImageUpdater();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only on first access through create(), and
   * class initialization runs once even across threads.
   */
  private static final class InstanceHolder {
    private static final MainImageUpdaterFactory INSTANCE = new MainImageUpdaterFactory();
  }
}
