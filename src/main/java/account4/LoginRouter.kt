/*
 * Wraps the user manager's callback login in a Single of the server account, then hands that
 * account to LoginUseCase, whose AuthenticatedUser is the result. The credentials wait in lateinit
 * fields until a subscription reads them.
 */
package account4

import app.callbacks.UpdateView
import app.model2.Account as Account2
import app.task.SingleTask
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject
import user.CareeUserManager

/**
 * Signs in with email and password, then runs the app login steps for the returned account;
 * init() must be called before build().
 */
class LoginRouter @Inject constructor(
    private val careeUserManager: CareeUserManager,
    private val loginUseCase: LoginUseCase
) : SingleTask<AuthenticatedUser>() {

    private lateinit var email: String
    private lateinit var password: String

    /**
     * Returns this so init(...).build() chains; the values are read only when the Single is
     * subscribed.
     */
    fun init(email: String, password: String) = apply {
        this.email = email
        this.password = password
    }

    /**
     * The sign-in request is closed when the subscriber goes away.
     */
    private fun authenticate(emitter: SingleEmitter<Account2>) {
        // Each subscription sends its own login request; the callback forwards the account or the
        // failure unless the subscriber has already gone.
        val cancel = careeUserManager.login(email, password, object : UpdateView {
            override fun onLoaded(account: Account2) {
                if (!emitter.isDisposed) emitter.onSuccess(account)
            }

            override fun onError(throwable: Throwable) {
                if (!emitter.isDisposed) emitter.onError(throwable)
            }
        })
        emitter.setCancellable(cancel::close)
    }

    /**
     * App login runs only after the server accepted the credentials.
     */
    override fun prepare(): Single<AuthenticatedUser> =
        Single.create<Account2>(this::authenticate)
            .flatMap { loginUseCase.withAccount(it).execute() }

    /**
     * The unscheduled chain; the caller picks the threads.
     */
    fun build(): Single<AuthenticatedUser> = prepare()
}
