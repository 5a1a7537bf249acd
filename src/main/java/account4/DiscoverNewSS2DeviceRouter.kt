package account4

import app.account.AccountStore
import app.rx.BaseSingleUseCase
import com.pelrano.sensorsafe.data.model.response.Account
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the signed-in account from the account store, so screens can show its country and name.
 */
class DiscoverNewSS2DeviceRouter @Inject constructor(
    private val accountStore: AccountStore
) : BaseSingleUseCase<Account>() {

    /**
     * The store is read on the work scheduler at subscription, not when the single is built.
     */
    override fun buildSingle(): Single<Account> = Single.fromCallable { accountStore.getAccount() }
}
