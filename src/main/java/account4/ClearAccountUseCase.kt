/*
 * Clears the locally stored account when the Completable from buildObservable2 is subscribed.
 * fromCallable defers the clear until then, so building the Completable changes nothing.
 */
package account4

import app.account.AccountStore
import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClearAccountUseCase @Inject constructor(private val accountStore: AccountStore) :
    BaseObservableUseCase() {

    private fun clearLocalAccount() {
        accountStore.clear()
    }

    override fun buildObservable2(): Completable = Completable.fromCallable {
        clearLocalAccount()
    }
}
