/*
 * Loads a required-adjustment result and tells the attached view to show guide details for a URL
 * or to show an error. attachView stores the view and starts a load at once, refresh starts a new
 * load, and clear disposes any pending load before the holder's own cleanup. A NoAdjustment result
 * and a stream error both end in the same error display.
 */
package app.guide

import app.di.core2.RequiredAdjustmentLoader
import app.di.holder.ValueHolder
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class UserAdjustmentGuidePresenter @Inject constructor(
    private val userRequiredAdjustmentGuideSingler: RequiredAdjustmentLoader
) : ValueHolder<UserAdjustmentGuideView>() {

    private var disposable: Disposable? = null

    /**
     * Disposes first, so a load still pending cannot reach the view once the holder is cleared.
     */
    override fun clear() {
        disposable?.dispose()
        super.clear()
    }

    override fun attachView(mvpView: UserAdjustmentGuideView) {
        // The view is stored before subscribing because both result handlers call view.
        super.setValue(mvpView)
        subscribe()
    }

    private fun subscribe() {
        // Each call disposes the previous subscription before storing the new one, so a
        // refresh during a pending load stops the earlier subscription.
        disposable?.dispose()
        disposable = userRequiredAdjustmentGuideSingler.withParams()
            .execute()
            .subscribe(this::handleGuideState, this::handleGuideError)
    }

    private fun handleGuideState(result: RequiredAdjustmentLoader.AdjustmentResult) {
        when (result) {
            is RequiredAdjustmentLoader.AdjustmentResult.Web -> {
                view.showGuideDetails(result.url)
            }
            is RequiredAdjustmentLoader.AdjustmentResult.NoAdjustment -> {
                showErrorState()
            }
        }
    }

    private fun handleGuideError(error: Throwable) {
        timber.log.Timber.e(error)
        showErrorState()
    }

    private fun showErrorState() {
        view.showError()
    }

    fun refresh() {
        subscribe()
    }
}
