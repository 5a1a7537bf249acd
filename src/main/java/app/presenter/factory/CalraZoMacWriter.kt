/*
 * Deletes the locally stored seat whose key is the given address, as a completable task:
 * setCalraZoMacAddress stores the address and returns the task for chaining, and prepare wraps the
 * DAO call in Completable.fromAction, so the delete runs only on subscription.
 */
package app.presenter.factory

import app.database2.DatabaseProvider
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

class CalraZoMacWriter @Inject constructor(
    private val database: DatabaseProvider
) : CompletableTask() {

    /**
     * Must be set through setCalraZoMacAddress before the task runs, or reading it throws.
     */
    private lateinit var calraZoMacAddress: String

    private fun writeCalraZoMac() = database.database.seatDao().deleteSeat(calraZoMacAddress)

    override fun prepare(): Completable = Completable.fromAction(this::writeCalraZoMac)

    fun setCalraZoMacAddress(calraZoMacAddress: String) = apply { this.calraZoMacAddress = calraZoMacAddress }
}
