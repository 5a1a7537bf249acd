package account4

import app.account.AccountStore
import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.response.Account
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the account from local storage.
 */
class GetAccountUseCase @Inject constructor(
    private val accountStore: AccountStore
) : SingleTask<Account>() {

    /**
     * Single.just reads the store at once when prepare runs, not at subscription.
     */
    override fun prepare() = Single.just(accountStore.getAccount())

}
