/*
 * Hands Dagger the Context that a BaseActivityModule exposes, bound under the ActivityContext
 * qualifier rather than as a plain Context. get() delegates to the static provideContext, which
 * asks the module on every call and caches nothing, so any reuse depends on the component.
 */
package app.di.factory;

import android.content.Context;

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule;

import app.base.BaseActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ActivityContext")
@DaggerGenerated
public final class ActivityContextFactory<T extends BaseActivity> implements Factory<Context> {
  private final BaseActivityModule<T> module;

  public ActivityContextFactory(BaseActivityModule<T> module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static <T extends BaseActivity> ActivityContextFactory<T> create(
      BaseActivityModule<T> module) {
    return new ActivityContextFactory<T>(module);
  }

  public static <T extends BaseActivity> Context provideContext(BaseActivityModule<T> instance) {
    // checkNotNullFromProvides throws NullPointerException when the module's provideContext()
    // returns null, so a null never enters the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
