/*
 * Prepares local state after sign-in for the account given by withAccount. prepare runs three
 * steps in order. It first compares the account email with the last logged-in user id and resets
 * local data and tracking when they differ. It then replaces the push token for a different user,
 * and finally registers the device, turning a registration ERROR into an ApiException. The result
 * carries the account and whether it changed since the last login.
 */
package account4

import android.content.Context
import apierror.ApiError
import app.account.AccountStore
import clock.Clock2
import app.device.registration.DeviceRegistrar
import app.firstrun.FirstRunTracker
import app.model2.Account as Account2
import app.task.SingleTask
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.tracking.MixpanelSetup
import com.pelrano.sensorsafe.data.model.response.RegisterDeviceResponse
import com.ralnetra.accountsdk.exception.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginUseCase @Inject constructor(
        private val context: Context,
        private val tokenStore: DeviceRegistrar,
        private val accountStore: AccountStore,
        private val appStore: FirstRunTracker,
        private val trackingStore: Clock2,
        private val mixpanelAPI: MixpanelAPI
) : SingleTask<AuthenticatedUser>() {

    /**
     * Must be set through withAccount before prepare's Single is subscribed, because it is read
     * inside fromCallable.
     */
    lateinit var account: Account2

    fun withAccount(account: Account2) = apply {
        this.account = account
    }

    override fun prepare(): Single<AuthenticatedUser> {
        return Single.fromCallable {
            clearAccountIfChanged()
        }.flatMap {
            deleteTokenIfDifferentUser(it)
        }.flatMap { authenticatedUser ->
            tokenStore.registerDevice()
                    .map { response ->
                        when (response) {
                            is RegisterDeviceResponse.SKIPPED -> authenticatedUser
                            is RegisterDeviceResponse.OK -> authenticatedUser
                            is RegisterDeviceResponse.ERROR -> throw ApiException(ApiError("register_device_error", response.error))
                        }
                    }
        }
    }

    private fun clearAccountIfChanged(): AuthenticatedUser {
        val lastEmail = accountStore.getLastLoggedUserId()
        val accountChanged = account.email != lastEmail
        // Clearing happens only when a previous user was recorded. When no last id is stored and
        // the email is non-null, accountChanged is still true. The result then reports a different
        // user, and the token is replaced below even though nothing was cleared.
        when (lastEmail != null && accountChanged) {
            true -> {
                accountStore.clear()
                mixpanelAPI.flush()
                MixpanelSetup.configure(mixpanelAPI, trackingStore, context, false)
                appStore.markNotFirstRun()
            }
            false -> Unit
        }
        return AuthenticatedUser(account, accountChanged)
    }

    // A different user gets a fresh push token
    private fun deleteTokenIfDifferentUser(user: AuthenticatedUser): Single<AuthenticatedUser> {
        return when (user.differentUserThanLastLogin) {
            // The old token is deleted first and a new one requested only after that succeeds. The
            // new token value is discarded and the same user is passed on.
            true -> FirebaseMessaging.getInstance()
                    .deleteToken()
                    .toCompletable()
                    .toSingleDefault(Unit)
                    .flatMap {
                        registerToken(user, it)
                    }
            else -> Single.just(user)
        }
    }

    private fun registerToken(user: AuthenticatedUser, request: Unit): Single<AuthenticatedUser> =
            FirebaseMessaging.getInstance()
                    .token
                    .toSingleToken()
                    .map { returnUser(user, it) }

    private fun returnUser(user: AuthenticatedUser, token: String) = user

    /**
     * Adapts a Task<String> to a Single that emits the task's result or its failure.
     */
    private fun Task<String>.toSingleToken(): Single<String> =
            Single.create { source ->
                addOnSuccessListener { source.onSuccess(it) }
                        .addOnFailureListener { source.onError(it) }
            }

    /**
     * Completes when the Void task succeeds and errors with its exception otherwise.
     */
    private fun Task<Void>.toCompletable(): Completable =
            Completable.create { source ->
                addOnSuccessListener { source.onComplete() }
                        .addOnFailureListener { source.onError(it) }
            }

}
