/*
 * Builds CountryPresenter objects from four tasks: LoadCountriesTask, CountrySearchTask,
 * LocationCountryLookup and SaveCountryTask. Each get call asks the four providers once, in that
 * order, and passes the results by position to the presenter's constructor through newInstance, so
 * every call yields a new presenter. The four parameter types of newInstance differ, so a call
 * passing them in the wrong order would not compile.
 */
package ui.country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.location.SaveCountryTask;
import app.di.location.LoadCountriesTask;
import app.di.location.LocationCountryLookup;
import app.di.location.CountrySearchTask;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class CountryPresenterFactory implements Factory<CountryPresenter> {
    /**
     * Supplies the LoadCountriesTask, which newInstance receives under the parameter name adapter.
     */
    private final Provider<LoadCountriesTask> adapterProvider;

    private final Provider<CountrySearchTask> settingsProvider;

    private final Provider<LocationCountryLookup> repositoryProvider;

    /**
     * Supplies the SaveCountryTask, which is passed last to the constructor.
     */
    private final Provider<SaveCountryTask> clockProvider;

    public CountryPresenterFactory(Provider<LoadCountriesTask> adapterProvider,
                                   Provider<CountrySearchTask> settingsProvider,
                                   Provider<LocationCountryLookup> repositoryProvider,
                                   Provider<SaveCountryTask> clockProvider) {
        this.adapterProvider = adapterProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public CountryPresenter get() {
        // An exception from any provider stops the call before the later providers are asked and
        // before any presenter exists.
        return newInstance(adapterProvider.get(), settingsProvider.get(), repositoryProvider.get(), clockProvider.get());
    }

    public static CountryPresenterFactory create(Provider<LoadCountriesTask> adapterProvider,
                                                 Provider<CountrySearchTask> settingsProvider,
                                                 Provider<LocationCountryLookup> repositoryProvider,
                                                 Provider<SaveCountryTask> clockProvider) {
        return new CountryPresenterFactory(adapterProvider, settingsProvider, repositoryProvider, clockProvider);
    }

    public static CountryPresenter newInstance(LoadCountriesTask adapter, CountrySearchTask settings,
                                               LocationCountryLookup repository, SaveCountryTask clock) {
        return new CountryPresenter(adapter, settings, repository, clock);
    }
}
