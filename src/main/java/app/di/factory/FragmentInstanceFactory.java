/*
 * Provides the fragment of type T held by a BaseFragmentModule, so the fragment can be injected
 * into other PerScreen objects. get() routes through provideFragment, which reads the module on
 * every call and rejects null with NullPointerException.
 */
package app.di.factory;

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
public final class FragmentInstanceFactory<T extends BaseFragment> implements Factory<T> {
  /**
   * The module is fixed at construction and is the only source of the fragment; the factory holds
   * no other state.
   */
  private final BaseFragmentModule<T> module;

  public FragmentInstanceFactory(BaseFragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public T get() {
    return provideFragment(module);
  }

  public static <T extends BaseFragment> FragmentInstanceFactory<T> create(
      BaseFragmentModule<T> module) {
    return new FragmentInstanceFactory<T>(module);
  }

  public static <T extends BaseFragment> T provideFragment(BaseFragmentModule<T> instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragment());
  }
}
