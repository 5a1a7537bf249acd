/*
 * Creates a ChangePasswordPresenter from four Providers whose field names do not match their
 * types: interactorProvider gives the PasswordValidator, resourceProvider the
 * ChangePasswordUseCase, carInfoProvider the DelayedTimer and schedulerProvider the
 * TrackingDispatcher. get calls each provider once, in that order, and passes the results to
 * newInstance, which forwards them by position to the presenter constructor. Nothing is cached, so
 * each get returns a new presenter.
 */
package changepassword;

import account4.ChangePasswordUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.core3.DelayedTimer;
import app.tracking.TrackingDispatcher;
import validation.PasswordValidator;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
    private final Provider<PasswordValidator> interactorProvider;
    private final Provider<ChangePasswordUseCase> resourceProvider;
    private final Provider<DelayedTimer> carInfoProvider;
    private final Provider<TrackingDispatcher> schedulerProvider;

    public ChangePasswordPresenterFactory(Provider<PasswordValidator> interactorProvider, Provider<ChangePasswordUseCase> resourceProvider, Provider<DelayedTimer> carInfoProvider, Provider<TrackingDispatcher> schedulerProvider) {
        this.interactorProvider = interactorProvider;
        this.resourceProvider = resourceProvider;
        this.carInfoProvider = carInfoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ChangePasswordPresenter get() {
        // The order matches newInstance's parameters: validator, use case, timer, dispatcher. Each
        // provider is asked once per call, so a provider that returns new objects gives each
        // presenter its own.
        return newInstance(interactorProvider.get(), resourceProvider.get(), carInfoProvider.get(), schedulerProvider.get());
    }

    public static ChangePasswordPresenterFactory create(Provider<PasswordValidator> interactorProvider, Provider<ChangePasswordUseCase> resourceProvider, Provider<DelayedTimer> carInfoProvider, Provider<TrackingDispatcher> schedulerProvider) {
        return new ChangePasswordPresenterFactory(interactorProvider, resourceProvider, carInfoProvider, schedulerProvider);
    }

    /** Proxies {@link ChangePasswordPresenter#ChangePasswordPresenter}. */
    public static ChangePasswordPresenter newInstance(PasswordValidator interactor, ChangePasswordUseCase resource, DelayedTimer carInfo, TrackingDispatcher scheduler) {
        return new ChangePasswordPresenter(interactor, resource, carInfo, scheduler);
    }
}
