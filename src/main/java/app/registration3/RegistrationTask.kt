/*
 * Creates an account from the injected email and password plus the details given to withDetails,
 * then logs in with the returned account and emits the resulting AuthenticatedUser. withDetails
 * must be called before the Single is subscribed, because registerAccount reads the lateinit
 * fields when subscription starts. The callback-based registration is wrapped in a Single whose
 * disposal closes the pending call.
 */
package app.registration3

import account4.AuthenticatedUser
import account4.LoginUseCase
import app.callbacks.FetchView
import app.model2.Account as Account2
import app.model2.Agreements as Agreements2
import app.task.SingleTask
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import javax.inject.Inject
import com.pelrano.sensorsafe.injection.qualifier.Email
import com.pelrano.sensorsafe.injection.qualifier.Password
import user.CareeUserManager

class RegistrationTask @Inject constructor(
  private val careeUserManager: CareeUserManager,
  @Email private val email: String,
  @Password private val password: String,
  private val appLoginSingler: LoginUseCase
) : SingleTask<AuthenticatedUser>() {

  private lateinit var firstName: String
  private lateinit var lastName: String
  private lateinit var countryCode: String
  private lateinit var agreements: Agreements2

  /**
   * Returns this so the details can be chained straight into execute().
   */
  fun withDetails(
      firstName: String,
      lastName: String,
      countryCode: String,
      agreements: Agreements2
  ): RegistrationTask {
    this.firstName = firstName
    this.lastName = lastName
    this.countryCode = countryCode
    this.agreements = agreements
    return this
  }

  private fun registerAccount(emitter: SingleEmitter<Account2>) {
    val cancel = careeUserManager.registerUser(email, password, firstName, lastName, countryCode,
        agreements, object : FetchView {

      override fun onLoaded(account: Account2) {
        // The isDisposed checks drop results that arrive after the subscriber has gone.
        if (!emitter.isDisposed) emitter.onSuccess(account)
      }

      override fun onError(throwable: Throwable) {
        if (!emitter.isDisposed) emitter.onError(throwable)
      }
    })
    // Closing the pending registration call when the subscriber goes away
    emitter.setCancellable(cancel::close)
  }

  private fun loginAccount(account: Account2): SingleSource<AuthenticatedUser> {
    return appLoginSingler.withAccount(account).execute()
  }

  /**
   * Login starts only after registration succeeds, and a registration error skips it and reaches
   * the subscriber.
   */
  override fun prepare(): Single<AuthenticatedUser> {
    return Single.create<Account2>(this::registerAccount)
        .flatMap(this::loginAccount)
  }
}
