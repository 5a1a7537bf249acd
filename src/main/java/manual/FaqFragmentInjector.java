/*
 * Injects a ManualPresenter into FaqFragment's presenter field. injectMembers takes one presenter
 * from the provider per call and delegates to the static injectPresenter, which also accepts an
 * already built presenter. The field is assigned directly from another package, so it must be
 * accessible here.
 */
package manual;

import com.pelrano.sensorsafe.ui.manuals.detail.faq.FaqFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FaqFragmentInjector implements MembersInjector<FaqFragment> {
  private final Provider<ManualPresenter> presenterProvider;

  public FaqFragmentInjector(Provider<ManualPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.manuals.detail.faq.FaqFragment.presenter")
  public static void injectPresenter(FaqFragment instance, ManualPresenter presenter) {
    instance.presenter = presenter;
  }
}
