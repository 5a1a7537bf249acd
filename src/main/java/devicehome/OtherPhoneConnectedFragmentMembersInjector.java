/*
 * Gives OtherPhoneConnectedFragment its HomePresenter through one static method that writes the
 * presenter field directly. The annotation above that method records which field it targets.
 */
package devicehome;

import com.pelrano.sensorsafe.ui.home.otherphone.OtherPhoneConnectedFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OtherPhoneConnectedFragmentMembersInjector implements MembersInjector<OtherPhoneConnectedFragment> {
    @Override
    public void injectMembers(OtherPhoneConnectedFragment instance) {
        // Fields are set through the static inject method.
        throw new UnsupportedOperationException();
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.home.otherphone.OtherPhoneConnectedFragment.presenter")
    public static void injectPresenter(OtherPhoneConnectedFragment instance,
            HomePresenter presenter) {
        // Direct field write with no null check; calling it again replaces the previous presenter.
        instance.presenter = presenter;
    }
}
