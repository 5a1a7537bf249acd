/*
 * A FlowableTask whose prepare turns the account store's observeAccount source into a Flowable of
 * accounts.
 */
package account4

import app.account.AccountStore
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.response.Account
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Streams the signed-in account from the account store (settings screen); init() returns the
 * task itself so callers can chain execute().
 */
class DeviceRepository @Inject constructor(
    private val accountStore: AccountStore
) : FlowableTask<Account>() {

    /**
     * Nothing is set up here; returning this only keeps the init-then-run call style of the other
     * tasks.
     */
    fun init() = this

    /**
     * Subscribes to the account manager and emits the account it reports.
     */
    override fun prepare(): Flowable<Account> = accountStore.observeAccount().toFlowable()
}
