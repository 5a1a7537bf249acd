/*
 * Builds a BasicAuthHeaderProvider from the ClientConfig held by clientProvider. Singleton scope
 * is recorded on the class, yet get still constructs a new header provider each time it runs.
 */
package auth;

import app.config.ClientConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalAuthFactory implements Factory<BasicAuthHeaderProvider> {
    private final Provider<ClientConfig> clientProvider;

    public LocalAuthFactory(Provider<ClientConfig> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static LocalAuthFactory create(Provider<ClientConfig> clientProvider) {
        return new LocalAuthFactory(clientProvider);
    }

    public static BasicAuthHeaderProvider newInstance(ClientConfig client) {
        return new BasicAuthHeaderProvider(client);
    }

    @Override
    public BasicAuthHeaderProvider get() {
        // The ClientConfig is fetched on each call, so later header providers see a later provider
        // value.
        return newInstance(this.clientProvider.get());
    }
}
