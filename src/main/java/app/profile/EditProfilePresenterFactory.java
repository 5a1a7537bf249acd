/*
 * Builds an EditProfilePresenter for Dagger from six dependencies: a device router, an
 * account-update use case, a country lookup, a delayed timer, an email-change use case and a
 * tracking dispatcher. get() takes one value from every provider on each call and hands them to
 * newInstance(), which calls the presenter's constructor. The class stores no presenter, so every
 * get() yields a new one.
 */
package app.profile;

import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.domain.country.GetCountryByCountryCodeSingler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import account4.DiscoverNewSS2DeviceRouter;
import account4.ChangeEmailUseCase;
import account4.UpdateAccountUseCase;

import app.di.core3.DelayedTimer;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EditProfilePresenterFactory implements Factory<EditProfilePresenter> {
    // Provider fields line up with the presenter's constructor parameters by position. Adding or
    // reordering a dependency therefore means changing the fields, both constructor and create()
    // parameter lists, and newInstance together.
    private final Provider<DiscoverNewSS2DeviceRouter> repositoryProvider;

    private final Provider<UpdateAccountUseCase> interactorProvider;

    private final Provider<GetCountryByCountryCodeSingler> countryProvider;

    // Supplies the DelayedTimer passed as the fourth presenter argument.
    private final Provider<DelayedTimer> loggerProvider;

    private final Provider<ChangeEmailUseCase> sessionProvider;

    private final Provider<TrackingDispatcher> navigatorProvider;

    public EditProfilePresenterFactory(Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
                                       Provider<UpdateAccountUseCase> interactorProvider,
                                       Provider<GetCountryByCountryCodeSingler> countryProvider,
                                       Provider<DelayedTimer> loggerProvider,
                                       Provider<ChangeEmailUseCase> sessionProvider,
                                       Provider<TrackingDispatcher> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.countryProvider = countryProvider;
        this.loggerProvider = loggerProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public EditProfilePresenter get() {
        // Queries each provider exactly once, from left to right. A provider that throws stops
        // construction, and no presenter is returned.
        return newInstance(repositoryProvider.get(), interactorProvider.get(), countryProvider.get(), loggerProvider.get(), sessionProvider.get(), navigatorProvider.get());
    }

    public static EditProfilePresenterFactory create(
            Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
            Provider<UpdateAccountUseCase> interactorProvider,
            Provider<GetCountryByCountryCodeSingler> countryProvider,
            Provider<DelayedTimer> loggerProvider,
            Provider<ChangeEmailUseCase> sessionProvider,
            Provider<TrackingDispatcher> navigatorProvider
    ) {
        // Returns a new factory on each call, unlike the factories without dependencies, which
        // share one holder instance.
        return new EditProfilePresenterFactory(repositoryProvider, interactorProvider, countryProvider, loggerProvider, sessionProvider, navigatorProvider);
    }

    public static EditProfilePresenter newInstance(DiscoverNewSS2DeviceRouter repository,
                                                   UpdateAccountUseCase interactor,
                                                   GetCountryByCountryCodeSingler country,
                                                   DelayedTimer logger, ChangeEmailUseCase session,
                                                   TrackingDispatcher navigator) {
        // All six parameter types differ, so swapping two arguments fails to compile instead of
        // wiring the wrong dependency.
        return new EditProfilePresenter(repository, interactor, country, logger, session, navigator);
    }
}
