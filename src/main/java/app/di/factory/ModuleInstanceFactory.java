/*
 * Makes the host activity of type T, returned by BaseActivityModule.provideHostActivity(),
 * injectable as a PerScreen binding. get() calls the static provideModuleValue, which reads the
 * module on every call and throws NullPointerException if it yields null.
 */
package app.di.factory;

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
public final class ModuleInstanceFactory<T extends BaseActivity> implements Factory<T> {
  /**
   * Generic in T, so one factory type serves every BaseActivity subclass, and the module's type
   * parameter fixes which activity type is returned.
   */
  private final BaseActivityModule<T> module;

  public ModuleInstanceFactory(BaseActivityModule<T> module) {
    this.module = module;
  }

  @Override
  public T get() {
    return provideModuleValue(module);
  }

  public static <T extends BaseActivity> ModuleInstanceFactory<T> create(
      BaseActivityModule<T> module) {
    return new ModuleInstanceFactory<T>(module);
  }

  public static <T extends BaseActivity> T provideModuleValue(BaseActivityModule<T> instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHostActivity());
  }
}
