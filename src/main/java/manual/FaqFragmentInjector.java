package manual;

import com.pelrano.sensorsafe.ui.manuals.detail.faq.FaqFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FaqFragmentInjector implements MembersInjector<FaqFragment> {
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.manuals.detail.faq.FaqFragment.presenter")
  public static void injectPresenter(FaqFragment instance, ManualPresenter presenter) {
    // Assigns the field directly, so FaqFragment.presenter must stay non-private and keep this
    // name and type.
    instance.presenter = presenter;
  }
}
