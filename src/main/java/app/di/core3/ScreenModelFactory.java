/*
 * Supplies DelayedTimer objects to Dagger through one shared factory that holds no state. Each get
 * or newInstance call constructs a new DelayedTimer.
 */
package app.di.core3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class ScreenModelFactory implements Factory<DelayedTimer> {
  @Override
  public DelayedTimer get() {
    return newInstance();
  }

  public static ScreenModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DelayedTimer newInstance() {
    return new DelayedTimer();
  }

  private static final class InstanceHolder {
    private static final ScreenModelFactory INSTANCE = new ScreenModelFactory();
  }
}
