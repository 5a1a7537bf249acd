/*
 * Holds one account between init and single; the login steps themselves are carried out by
 * LoginUseCase.
 */
package account4

import app.model2.Account as Account2
import io.reactivex.Single
import javax.inject.Inject

/**
 * Finishes a Facebook sign-in: the account the account server returned for the Facebook token is
 * run through the app login steps (local reset on a user change, push token, device
 * registration). init() must be called before single().
 */
class ConnectionManager @Inject constructor(
    private val loginUseCase: LoginUseCase
) {
    private lateinit var account: Account2

    fun init(account: Account2) = apply { this.account = account }

    /**
     * The account is read when single() is called, so calling it before init throws on the unset
     * lateinit field.
     */
    fun single(): Single<AuthenticatedUser> = loginUseCase.withAccount(account).execute()
}
