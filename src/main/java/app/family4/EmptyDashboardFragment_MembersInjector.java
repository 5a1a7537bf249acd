/*
 * Dagger members injector that fills the presenter field of EmptyDashboardFragment with a
 * FamilyBannerPresenter taken from its provider when injectMembers runs.
 */
package app.family4;

import com.pelrano.sensorsafe.ui.home.emptydashboard.EmptyDashboardFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class EmptyDashboardFragment_MembersInjector implements MembersInjector<EmptyDashboardFragment> {
  private final Provider<FamilyBannerPresenter> presenterProvider;

  public EmptyDashboardFragment_MembersInjector(Provider<FamilyBannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmptyDashboardFragment instance) {
    // Fetches a presenter on every call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.home.emptydashboard.EmptyDashboardFragment.presenter")
  public static void injectPresenter(EmptyDashboardFragment instance, FamilyBannerPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must be visible from this
    // package for this to compile.
    instance.presenter = presenter;
  }
}
