package ui.country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import country.CountryClock;
import country.CountryLoader;
import country.CountryRepository;
import country.CountrySettings;

import javax.inject.Provider;

/**
 * PerScreen scope with no qualifier; one CountryPresenter is kept per screen by the component.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class CountryPresenterFactory implements Factory<CountryPresenter> {
    /**
     * Despite its name, this supplies a CountryLoader rather than an adapter.
     */
    private final Provider<CountryLoader> adapterProvider;

    private final Provider<CountrySettings> settingsProvider;

    private final Provider<CountryRepository> repositoryProvider;

    private final Provider<CountryClock> clockProvider;

    public CountryPresenterFactory(Provider<CountryLoader> adapterProvider,
                                   Provider<CountrySettings> settingsProvider,
                                   Provider<CountryRepository> repositoryProvider,
                                   Provider<CountryClock> clockProvider) {
        this.adapterProvider = adapterProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public CountryPresenter get() {
        // Arguments are resolved in constructor order: loader, settings, repository, clock.
        // Changing CountryPresenter's parameter order requires regenerating this class.
        return newInstance(adapterProvider.get(), settingsProvider.get(), repositoryProvider.get(), clockProvider.get());
    }

    public static CountryPresenterFactory create(Provider<CountryLoader> adapterProvider,
                                                 Provider<CountrySettings> settingsProvider,
                                                 Provider<CountryRepository> repositoryProvider,
                                                 Provider<CountryClock> clockProvider) {
        return new CountryPresenterFactory(adapterProvider, settingsProvider, repositoryProvider, clockProvider);
    }

    /**
     * The parameter named adapter is the CountryLoader; it is passed unchanged as the presenter's
     * first argument.
     */
    public static CountryPresenter newInstance(CountryLoader adapter, CountrySettings settings,
                                               CountryRepository repository, CountryClock clock) {
        return new CountryPresenter(adapter, settings, repository, clock);
    }
}
