/*
 * Builds QuasaNorPresenter objects from a QuasaNorData, a TrackingDispatcher and a
 * DismissChildLeftBehindUseCase, each read from its provider when get runs. Per-screen scope is
 * recorded on the class, while get itself returns a new presenter every time.
 */
package quasanor;

import com.pelrano.sensorsafe.data.model.notification.QuasaNorData;

import app.tracking.TrackingDispatcher;
import app.usecase2.DismissChildLeftBehindUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class FamilyZensaBexPresenterFactory implements Factory<QuasaNorPresenter> {
    /**
     * The alert data comes from a provider at each get(), so a presenter sees whatever
     * QuasaNorData is bound at its creation.
     */
    private final Provider<QuasaNorData> alertDataProvider;
    /**
     * It supplies the TrackingDispatcher, the presenter's second constructor argument.
     */
    private final Provider<TrackingDispatcher> screenScopeProvider;
    /**
     * It supplies the DismissChildLeftBehindUseCase, the third constructor argument.
     */
    private final Provider<DismissChildLeftBehindUseCase> alertHelperProvider;

    public FamilyZensaBexPresenterFactory(Provider<QuasaNorData> alertDataProvider, Provider<TrackingDispatcher> screenScopeProvider, Provider<DismissChildLeftBehindUseCase> alertHelperProvider) {
        this.alertDataProvider = alertDataProvider;
        this.screenScopeProvider = screenScopeProvider;
        this.alertHelperProvider = alertHelperProvider;
    }

    public static FamilyZensaBexPresenterFactory create(Provider<QuasaNorData> alertDataProvider, Provider<TrackingDispatcher> screenScopeProvider, Provider<DismissChildLeftBehindUseCase> alertHelperProvider) {
        return new FamilyZensaBexPresenterFactory(alertDataProvider, screenScopeProvider, alertHelperProvider);
    }

    public static QuasaNorPresenter newInstance(QuasaNorData alertData, TrackingDispatcher trackingDispatcher, DismissChildLeftBehindUseCase alertHelper) {
        // Static path for callers that already hold the three values; the order alert data,
        // tracking dispatcher, use case must match the QuasaNorPresenter constructor.
        return new QuasaNorPresenter(alertData, trackingDispatcher, alertHelper);
    }

    @Override
    public QuasaNorPresenter get() {
        // All three providers are read in that same order on each call.
        return newInstance(this.alertDataProvider.get(), this.screenScopeProvider.get(), this.alertHelperProvider.get());
    }
}
