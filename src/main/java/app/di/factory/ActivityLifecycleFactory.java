/*
 * Exposes the host activity's Lifecycle, taken from BaseActivityModule.provideActivityLifecycle(),
 * as a Dagger binding marked PerScreen. The factory asks the module on every get(); keeping one
 * Lifecycle per screen is left to the scoped component that wraps it.
 */
package app.di.factory;

import androidx.lifecycle.Lifecycle;

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule;

import app.base.BaseActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleFactory<T extends BaseActivity> implements Factory<Lifecycle> {
  private final BaseActivityModule<T> module;

  public ActivityLifecycleFactory(BaseActivityModule<T> module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideLifecycle(module);
  }

  public static <T extends BaseActivity> ActivityLifecycleFactory<T> create(
      BaseActivityModule<T> module) {
    return new ActivityLifecycleFactory<T>(module);
  }

  public static <T extends BaseActivity> Lifecycle provideLifecycle(
      BaseActivityModule<T> instance) {
    // A null from the module fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityLifecycle());
  }
}
