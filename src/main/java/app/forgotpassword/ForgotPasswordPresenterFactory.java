/*
 * Builds a ForgotPasswordPresenter from five providers: a router, an email validator, a String
 * that becomes the prefilled email, a tracking dispatcher and a resource provider. get reads each
 * provider once per call and forwards the values, in constructor order, to newInstance, which
 * calls the presenter constructor directly. create is the static way to build the factory itself.
 */
package app.forgotpassword;

import account4.ForgotPasswordRouter;

import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import resources.ResourceProvider;

import validation.EmailValidator;

/**
 * The Named qualifier and PerScreen scope are recorded only as metadata; any per-screen caching is
 * done by the component that wraps this factory, not by get.
 */
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@DaggerGenerated
public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
    private final Provider<ForgotPasswordRouter> router;

    private final Provider<EmailValidator> emailValidator;

    private final Provider<String> prefilledEmail;

    private final Provider<TrackingDispatcher> tracker;

    private final Provider<ResourceProvider> resources;

    public ForgotPasswordPresenterFactory(Provider<ForgotPasswordRouter> provider,
                                          Provider<EmailValidator> provider2, Provider<String> provider3,
                                          Provider<TrackingDispatcher> provider4, Provider<ResourceProvider> provider5) {
        this.router = provider;
        this.emailValidator = provider2;
        this.prefilledEmail = provider3;
        this.tracker = provider4;
        this.resources = provider5;
    }

    @Override
    public ForgotPasswordPresenter get() {
        // Every call builds a new presenter and asks every provider again, in the order router,
        // validator, email, tracker, resources.
        return newInstance(this.router.get(), this.emailValidator.get(), this.prefilledEmail.get(), this.tracker.get(), this.resources.get());
    }

    public static ForgotPasswordPresenterFactory create(Provider<ForgotPasswordRouter> provider, Provider<EmailValidator> provider2, Provider<String> provider3, Provider<TrackingDispatcher> provider4, Provider<ResourceProvider> provider5) {
        return new ForgotPasswordPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static entry point that skips the providers; arguments must be given in the same order as
     * the presenter constructor.
     */
    public static ForgotPasswordPresenter newInstance(ForgotPasswordRouter forgotPasswordRouter, EmailValidator emailValidator, String str, TrackingDispatcher trackingDispatcher, ResourceProvider resourceProvider) {
        return new ForgotPasswordPresenter(forgotPasswordRouter, emailValidator, str, trackingDispatcher, resourceProvider);
    }
}
