/*
 * Builds ChangeEmailPresenter objects from an EmailValidator, a ChangeEmailUseCase, a
 * DiscoverNewSS2DeviceRouter and a TrackingDispatcher, read from four providers at each get.
 * Per-screen scope is recorded on the class, but nothing here caches the presenter.
 */
package changeemail;

import account4.ChangeEmailUseCase;
import account4.DiscoverNewSS2DeviceRouter;
import app.tracking.TrackingDispatcher;

import validation.EmailValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailPresenterFactory implements Factory<ChangeEmailPresenter> {
    /**
     * Field names do not follow the types: serviceProvider yields the EmailValidator,
     * repositoryProvider the use case, storeProvider the router, and screenScopeProvider the
     * tracking dispatcher.
     */
    private final Provider<EmailValidator> serviceProvider;
    private final Provider<ChangeEmailUseCase> repositoryProvider;
    private final Provider<DiscoverNewSS2DeviceRouter> storeProvider;
    private final Provider<TrackingDispatcher> screenScopeProvider;

    public ChangeEmailPresenterFactory(Provider<EmailValidator> serviceProvider, Provider<ChangeEmailUseCase> repositoryProvider, Provider<DiscoverNewSS2DeviceRouter> storeProvider, Provider<TrackingDispatcher> screenScopeProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.screenScopeProvider = screenScopeProvider;
    }

    public static ChangeEmailPresenterFactory create(Provider<EmailValidator> serviceProvider, Provider<ChangeEmailUseCase> repositoryProvider, Provider<DiscoverNewSS2DeviceRouter> storeProvider, Provider<TrackingDispatcher> screenScopeProvider) {
        return new ChangeEmailPresenterFactory(serviceProvider, repositoryProvider, storeProvider, screenScopeProvider);
    }

    public static ChangeEmailPresenter newInstance(EmailValidator service, ChangeEmailUseCase repository, DiscoverNewSS2DeviceRouter store, TrackingDispatcher trackingDispatcher) {
        return new ChangeEmailPresenter(service, repository, store, trackingDispatcher);
    }

    @Override
    public ChangeEmailPresenter get() {
        // Providers are read in constructor order, so a provider with side effects runs the
        // validator first and the tracking dispatcher last; every call yields a new presenter.
        return newInstance(this.serviceProvider.get(), this.repositoryProvider.get(), this.storeProvider.get(), this.screenScopeProvider.get());
    }
}
