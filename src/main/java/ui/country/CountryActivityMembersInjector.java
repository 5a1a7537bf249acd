/*
 * Fills the adapter and presenter fields of an already constructed CountryActivity from two
 * providers, taking one CountryAdapter and one CountryPresenter per injectMembers call. The static
 * setters write the fields directly, so they can be used on their own, and the activity must not
 * read these fields before injection has run.
 */
package ui.country;

import com.pelrano.sensorsafe.ui.country.CountryActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CountryActivityMembersInjector implements MembersInjector<CountryActivity> {
    private final Provider<CountryAdapter> adapterProvider;

    private final Provider<CountryPresenter> presenterProvider;

    public CountryActivityMembersInjector(Provider<CountryAdapter> adapterProvider,
                                          Provider<CountryPresenter> presenterProvider) {
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CountryActivity instance) {
        // The adapter provider is asked first, then the presenter provider; an exception from the
        // adapter provider leaves both fields unset.
        injectAdapter(instance, adapterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.country.CountryActivity.adapter")
    public static void injectAdapter(CountryActivity instance, CountryAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.country.CountryActivity.presenter")
    public static void injectPresenter(CountryActivity instance, CountryPresenter presenter) {
        instance.presenter = presenter;
    }
}
