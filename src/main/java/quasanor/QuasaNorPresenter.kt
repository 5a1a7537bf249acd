/*
 * Presents a child-left-behind alert from the injected notification data, showing the children,
 * the car description and the address when a view attaches. Opening the map sends a tracking event
 * and works only when the data has an address. Dismissing always sends a tracking event, but calls
 * the dismiss use case only when the data has an id, and shows the dismissed state when that call
 * completes.
 */
package quasanor

import alert.event.AlertDismissFamilyChildLeftBehindEvent
import app.analytics.event.OpenMapsFamilyChildLeftBehindEvent
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import app.usecase2.DismissChildLeftBehindUseCase
import com.pelrano.sensorsafe.data.model.notification.QuasaNorData
import javax.inject.Inject

class QuasaNorPresenter @Inject constructor(
        private val data: QuasaNorData,
        private val tracker: TrackingDispatcher,
        private val dismissChildLeftBehindSingler: DismissChildLeftBehindUseCase
) : ValueHolder<QuasaNorView>() {


    override fun attachView(mvpView: QuasaNorView) {
        super.attachView(mvpView)

        value.showAlert(data.children, data.carDescription, data.getAddressGps())
    }

    fun onViewOnMapClicked() {
        // With no address, the click does nothing and no tracking event is sent.
        data.getAddressGps()?.let {
            tracker.dispatch(OpenMapsFamilyChildLeftBehindEvent())
            value.openMap(it)
        }
    }

    fun onDismissClicked() {

        // This event is sent before the id is checked, so it is recorded even when no dismissal
        // request is made; missing coordinates are passed on as null.
        tracker.dispatch(AlertDismissFamilyChildLeftBehindEvent(data.latitude?.toFloat(), data.longitude?.toFloat()))

        data.childLeftBehindId?.let {
            dismissChildLeftBehindSingler
                    .setDismissId(it)
                    .execute {
                        value.showDismissed()
                    }
        }
    }
}
