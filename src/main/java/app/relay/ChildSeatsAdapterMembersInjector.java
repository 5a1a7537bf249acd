/*
 * Fills the presenter field of an already constructed ChildSeatsAdapter from a RelayPresenter
 * provider, so injectMembers must run after the adapter exists and before the adapter uses its
 * presenter.
 */
package app.relay;

import com.pelrano.sensorsafe.ss3.ui.featured.ChildSeatsAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChildSeatsAdapterMembersInjector implements MembersInjector<ChildSeatsAdapter> {
    private final Provider<RelayPresenter> presenterProvider;

    public ChildSeatsAdapterMembersInjector(Provider<RelayPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChildSeatsAdapter instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.featured.ChildSeatsAdapter.presenter")
    public static void injectPresenter(ChildSeatsAdapter instance, RelayPresenter presenter) {
        // The field is written directly from another package, so it has to stay public; whatever
        // the provider returned is stored without a null check.
        instance.presenter = presenter;
    }
}
