/*
 * Updates the account's first name, last name and country code through the account store and
 * returns the store's Single<Account>. withNameAndCountry must set all three values before
 * buildSingle runs, because buildSingle reads the fields when it is called, not at subscription.
 */
package account4

import app.account.AccountStore
import app.rx.BaseSingleUseCase
import com.pelrano.sensorsafe.data.model.response.Account
import io.reactivex.Single
import javax.inject.Inject

class UpdateAccountUseCase @Inject constructor(private val accountStore: AccountStore) :
    BaseSingleUseCase<Account>() {

    private lateinit var firstName: String
    private lateinit var lastName: String
    private lateinit var countryCode: String

    fun withNameAndCountry(firstName: String, lastName: String, countryCode: String) = apply {
        this.firstName = firstName
        this.lastName = lastName
        this.countryCode = countryCode
    }

    override fun buildSingle(): Single<Account> = accountStore.updateAccount(
        this.firstName,
        this.lastName,
        this.countryCode
    )
}
