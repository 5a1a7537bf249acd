/*
 * Task that reads from DisclaimerStore whether the disclaimer was accepted, waiting until its
 * Single is subscribed to do the read.
 */
package app.disclaimer

import app.disclaimer2.DisclaimerStore
import app.task.SingleTask
import io.reactivex.Single
import javax.inject.Inject

class DisclaimerConfirmedState @Inject constructor(
        private val disclaimerStore: DisclaimerStore
) : SingleTask<Boolean>() {

    override fun prepare(): Single<Boolean> {
        return Single.fromCallable { readConfirmedState() }
    }

    private fun readConfirmedState() = disclaimerStore.isDisclaimerAccepted()

    /**
     * Takes no parameters and returns this for chaining.
     */
    fun setup() = this

}
