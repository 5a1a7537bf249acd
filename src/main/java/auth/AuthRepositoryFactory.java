/*
 * Builds AuthRepository objects from an AuthRestServiceApi, an AccountRestClient and a TimeSource,
 * each read from its provider when get runs. The class carries Singleton scope metadata, but get
 * itself caches nothing and builds a new repository on every call.
 */
package auth;

import com.ralnetra.accountsdk.rest.endpoints.AuthRestServiceApi;

import apierror.AccountRestClient;
import app.support.TimeSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
    private final Provider<AuthRestServiceApi> apiProvider;
    private final Provider<AccountRestClient> sessionProvider;
    private final Provider<TimeSource> authHelperProvider;

    public AuthRepositoryFactory(Provider<AuthRestServiceApi> apiProvider, Provider<AccountRestClient> sessionProvider, Provider<TimeSource> authHelperProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.authHelperProvider = authHelperProvider;
    }

    public static AuthRepositoryFactory create(Provider<AuthRestServiceApi> apiProvider, Provider<AccountRestClient> sessionProvider, Provider<TimeSource> authHelperProvider) {
        return new AuthRepositoryFactory(apiProvider, sessionProvider, authHelperProvider);
    }

    /**
     * Lets callers build a repository from dependencies they have already resolved, without going
     * through providers; the argument order matches the AuthRepository constructor.
     */
    public static AuthRepository newInstance(AuthRestServiceApi api, AccountRestClient session, TimeSource authHelper) {
        return new AuthRepository(api, session, authHelper);
    }

    @Override
    public AuthRepository get() {
        // Providers are read in constructor order: api, then session, then time source.
        return newInstance(this.apiProvider.get(), this.sessionProvider.get(), this.authHelperProvider.get());
    }
}
