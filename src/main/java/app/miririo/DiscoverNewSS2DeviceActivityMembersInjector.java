/*
 * Sets the presenter and snackbarHelper fields of a DiscoverNewSS2DeviceActivity. The constructor
 * stores a provider for each field, and injectMembers takes one value from each provider and hands
 * it to the matching static setter, presenter before snackbar helper.
 */
package app.miririo;

import app.snackbar.SnackbarManager;

import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the presenter and snackbarHelper fields of a DiscoverNewSS2DeviceActivity; the presenter
 * type is CalraZoPresenter, not a type named after the activity.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoverNewSS2DeviceActivityMembersInjector implements MembersInjector<DiscoverNewSS2DeviceActivity> {
    private final Provider<CalraZoPresenter> presenterProvider;

    private final Provider<SnackbarManager> snackbarHelperProvider;

    /**
     * The first provider supplies the presenter and the second the snackbar manager; both are kept
     * for the injector's lifetime and read on each injectMembers call.
     */
    public DiscoverNewSS2DeviceActivityMembersInjector(Provider<CalraZoPresenter> provider,
                                                       Provider<SnackbarManager> provider2) {
        this.presenterProvider = provider;
        this.snackbarHelperProvider = provider2;
    }

    @Override
    public void injectMembers(DiscoverNewSS2DeviceActivity discoverNewSS2DeviceActivity) {
        // A fresh get per call means repeated injection may assign different instances, unless the
        // provider itself returns a cached one.
        injectPresenter(discoverNewSS2DeviceActivity, this.presenterProvider.get());
        injectSnackbarHelper(discoverNewSS2DeviceActivity, this.snackbarHelperProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity.presenter")
    public static void injectPresenter(DiscoverNewSS2DeviceActivity discoverNewSS2DeviceActivity, CalraZoPresenter presenter) {
        discoverNewSS2DeviceActivity.presenter = presenter;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity.snackbarHelper")
    public static void injectSnackbarHelper(DiscoverNewSS2DeviceActivity discoverNewSS2DeviceActivity, SnackbarManager snackbarHelper) {
        discoverNewSS2DeviceActivity.snackbarHelper = snackbarHelper;
    }
}
