/*
 * Drives the monthly car seat checklist screen. When a view attaches, the presenter records a
 * tracking event and passes fixed string resource ids for the main text and the three
 * recommendations. Done runs the reset use case and closes the view only when that use case calls
 * back. Clearing disposes the use case before the base cleanup runs.
 */
package carseat

import alert.event.AlertEvent
import app.base.BasePresenter
import app.car3.CarSeatAdjustResetUseCase
import app.tracking.TrackingDispatcher
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class CarSeatAdjustPresenter @Inject constructor(
    private val setCarSeatAdjustInteractor: CarSeatAdjustResetUseCase,
    private val tracker: TrackingDispatcher
) : BasePresenter<CarSeatAdjustView>() {

    private val recommendationIds = listOf(R.string.monthly_check_list_rearward_recommendation, R.string.monthly_check_list_clothing_recommendation, R.string.monthly_check_list_inlay_recommendation)
    private val mainTextIds = listOf(R.string.monthly_check_list_main_text)

    private fun showChecklistContent() {
        view.showMainText(mainTextIds)
        view.showRecommendations(recommendationIds)
    }

    override fun clear() {
        setCarSeatAdjustInteractor.dispose()
        super.clear()
    }

    override fun attachView(mvpView: CarSeatAdjustView) {
        super.attachView(mvpView)
        tracker.dispatch(AlertEvent("alert seat settings reminder"))
        showChecklistContent()
    }

    fun onDoneClicked() {
        // The screen stays open until the reset callback fires.
        setCarSeatAdjustInteractor.execute { view.close() }
    }
}
