/*
 * A SingleTask whose prepare emits true while the user manager holds a current user and false
 * while it holds none.
 */
package account4

import app.task.SingleTask
import io.reactivex.Single
import user.CareeUserManager
import javax.inject.Inject

/**
 * Whether an account is signed in, read from the account manager each time the Single is subscribed.
 */
class AccountLoginChecker @Inject constructor(private val userManager: CareeUserManager) : SingleTask<Boolean>() {

    public override fun prepare(): Single<Boolean> = Single.fromCallable { userManager.getCurrentUser() != null }
}
