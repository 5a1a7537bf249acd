/*
 * Builds a ManufacturersLoader from a ResourceProvider and a Gson instance, each taken from its
 * own provider when get is called.
 */
package app.vehicle;

import resources.ResourceProvider;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsFactory implements Factory<ManufacturersLoader> {
    private final Provider<ResourceProvider> settingsProvider;
    private final Provider<Gson> gsonProvider;

    public SettingsFactory(Provider<ResourceProvider> settingsProvider, Provider<Gson> gsonProvider) {
        this.settingsProvider = settingsProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SettingsFactory create(Provider<ResourceProvider> settingsProvider, Provider<Gson> gsonProvider) {
        return new SettingsFactory(settingsProvider, gsonProvider);
    }

    public static ManufacturersLoader newInstance(ResourceProvider settings, Gson gson) {
        return new ManufacturersLoader(settings, gson);
    }

    @Override
    public ManufacturersLoader get() {
        // Both providers are read on every call, in constructor argument order, so each loader
        // gets whatever those providers return at that moment; nothing is cached here.
        return newInstance(this.settingsProvider.get(), this.gsonProvider.get());
    }
}
