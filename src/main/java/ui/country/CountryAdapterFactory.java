/*
 * Builds CountryAdapter objects from a CountryPresenter and a String, each taken from its own
 * provider on every get call and passed to the adapter's constructor through newInstance. The
 * factory keeps no adapter, so each get call constructs a new one.
 */
package ui.country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CountryAdapterFactory implements Factory<CountryAdapter> {
    private final Provider<CountryPresenter> presenterProvider;

    private final Provider<String> nameProvider;

    public CountryAdapterFactory(Provider<CountryPresenter> presenterProvider,
                                 Provider<String> nameProvider) {
        this.presenterProvider = presenterProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public CountryAdapter get() {
        return newInstance(presenterProvider.get(), nameProvider.get());
    }

    public static CountryAdapterFactory create(Provider<CountryPresenter> presenterProvider,
                                               Provider<String> nameProvider) {
        return new CountryAdapterFactory(presenterProvider, nameProvider);
    }

    public static CountryAdapter newInstance(CountryPresenter presenter, String name) {
        return new CountryAdapter(presenter, name);
    }
}
