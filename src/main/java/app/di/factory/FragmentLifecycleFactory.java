/*
 * Publishes the Lifecycle of the fragment tied to a BaseFragmentModule as a PerScreen binding,
 * parallel to the activity lifecycle binding but taken from provideFragmentLifecycle(). Every
 * get() asks the module again, and the static provideLifecycle form lets a component skip the
 * factory object.
 */
package app.di.factory;

import androidx.lifecycle.Lifecycle;

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule;
import com.pelrano.sensorsafe.ui.base.BaseFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class FragmentLifecycleFactory<T extends BaseFragment> implements Factory<Lifecycle> {
  private final BaseFragmentModule<T> module;

  public FragmentLifecycleFactory(BaseFragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideLifecycle(module);
  }

  public static <T extends BaseFragment> FragmentLifecycleFactory<T> create(
      BaseFragmentModule<T> module) {
    return new FragmentLifecycleFactory<T>(module);
  }

  public static <T extends BaseFragment> Lifecycle provideLifecycle(
      BaseFragmentModule<T> instance) {
    // checkNotNullFromProvides turns a null lifecycle into an immediate NullPointerException at
    // provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentLifecycle());
  }
}
