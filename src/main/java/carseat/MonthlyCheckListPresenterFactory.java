/*
 * Builds CarSeatAdjustPresenter objects from a CarSeatAdjustResetUseCase and a TrackingDispatcher.
 * The class records a per-screen scope, but get itself builds a new presenter on every call.
 */
package carseat;

import app.car3.CarSeatAdjustResetUseCase;
import app.tracking.TrackingDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class MonthlyCheckListPresenterFactory implements Factory<CarSeatAdjustPresenter> {
    private final Provider<CarSeatAdjustResetUseCase> modelProvider;
    /**
     * It supplies the TrackingDispatcher, which the presenter takes as its second argument.
     */
    private final Provider<TrackingDispatcher> screenScopeProvider;

    public MonthlyCheckListPresenterFactory(Provider<CarSeatAdjustResetUseCase> modelProvider, Provider<TrackingDispatcher> screenScopeProvider) {
        this.modelProvider = modelProvider;
        this.screenScopeProvider = screenScopeProvider;
    }

    public static MonthlyCheckListPresenterFactory create(Provider<CarSeatAdjustResetUseCase> modelProvider, Provider<TrackingDispatcher> screenScopeProvider) {
        return new MonthlyCheckListPresenterFactory(modelProvider, screenScopeProvider);
    }

    public static CarSeatAdjustPresenter newInstance(CarSeatAdjustResetUseCase model, TrackingDispatcher trackingDispatcher) {
        return new CarSeatAdjustPresenter(model, trackingDispatcher);
    }

    @Override
    public CarSeatAdjustPresenter get() {
        // The use case comes first and the tracking dispatcher second, matching the
        // CarSeatAdjustPresenter constructor; both providers are read on each call.
        return newInstance(this.modelProvider.get(), this.screenScopeProvider.get());
    }
}
