/*
 * Task that writes a disclaimer-accepted flag to DisclaimerStore when its Completable runs; call
 * setConfirmed first, or the default false is stored.
 */
package app.disclaimer

import app.disclaimer2.DisclaimerStore
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

class DisclaimerConfirmAction @Inject constructor(
        private val disclaimerStore: DisclaimerStore
) : CompletableTask() {

    private var confirmed = false

    override fun prepare(): Completable {
        // The write happens on subscription and uses the value of confirmed at that moment.
        return Completable.fromAction { applyConfirmed() }
    }

    private fun applyConfirmed() {
        disclaimerStore.setDisclaimerAccepted(confirmed)
    }

    fun setConfirmed(confirmed: Boolean) = apply {
        this.confirmed = confirmed
    }
}
