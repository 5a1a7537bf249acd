/*
 * Gathers account operations behind one injected singleton. Account reads and updates go through
 * CareeUserManager and are converted by AccountParser. Small flags and strings are kept in
 * StorageCache under fixed keys, and clear wipes the cache, the preferences and the database
 * tables together. The callback-based user-manager calls are adapted into RxJava Singles that emit
 * one converted account or an error, and they close the underlying handle when they end.
 */
package app.account

import app.callbacks.ContentView
import app.callbacks.DetailLoadView
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.parser.AccountParser
import app.database2.DatabaseProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import app.model2.Account as Account2
import app.persistence.StorageCache
import preferences.PreferencesSource
import user.CareeUserManager

@Singleton
class AccountStore @Inject constructor(
    private val accountParser: AccountParser,
    private val careeUserManager: CareeUserManager,
    private val persistence: StorageCache,
    private val sensorSafeDatabase: DatabaseProvider,
    private val appPreferences: PreferencesSource
) {


    /**
     * The three stores are wiped in sequence with no catching, so an exception in an earlier step
     * leaves the later stores untouched.
     */
    fun clear() {
        persistence.clear()
        appPreferences.clear()
        sensorSafeDatabase.database.clearAllTables()
    }

    fun getAccount(): Account {
        return accountParser.from(careeUserManager.getCurrentUser())
    }

    fun observeAccount(): Single<Account> {
        // Only the first loaded account reaches the subscriber. After onSuccess, RxJava marks the
        // emitter disposed and runs the cancellable, so later onLoaded calls fail the isDisposed
        // check and the subscription is closed.
        return Single.create { emitter ->
            val cancellable = careeUserManager.subscribe(object : ContentView {
                override fun onLoaded(account: Account2) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(accountParser.from(account))
                    }
                }

                override fun onError(throwable: Throwable) {
                    if (!emitter.isDisposed) {
                        emitter.onError(throwable)
                    }
                }
            })

            // This is registered after subscribe returns. If a callback already ended the Single
            // synchronously, RxJava runs the cancellable at once, so the handle is closed on every
            // path.
            emitter.setCancellable {
                cancellable.close()
            }
        }
    }

    fun markOnboardingTutorialCompleted() {
        persistence.save(KEY_ONBOARDING_TUTORIAL_COMPLETED, true)
    }

    fun isOnboardingTutorialCompleted(): Boolean {
        return persistence.put(KEY_ONBOARDING_TUTORIAL_COMPLETED, false)
    }

    fun setLastLoggedUserId(email: String) {
        persistence.save(KEY_LAST_LOGGED_USER_ID,email)
    }



    /**
     * @return try to returns the id of last logged in, null id it wasn't found
     */
    fun getLastLoggedUserId(): String? {
        return persistence.put(KEY_LAST_LOGGED_USER_ID, null)
    }

    fun clearTroubleshootingReport() {
        persistence.remove(KEY_TROUBLESHOOTING_REPORT)
    }

    fun setTroubleshootingReport(troubleshootingReport: String) {
        persistence.save(KEY_TROUBLESHOOTING_REPORT, troubleshootingReport)
    }

    fun getTroubleshootingReport(): String {
        return persistence.put(KEY_TROUBLESHOOTING_REPORT, "")
    }

    /**
     * Works like observeAccount, but the three fields go straight to the user manager. The result
     * is the converted account from the callback or its error.
     */
    fun updateAccount(firstName: String, lastName: String, countryCode: String): Single<Account> {
        return Single.create { emitter ->
            val cancellable = careeUserManager.updateAccount(firstName, lastName, countryCode, object
                : DetailLoadView {
                override fun onLoaded(account: Account2) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(accountParser.from(account))
                    }
                }

                override fun onError(error: Throwable) {
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }
            })
            emitter.setCancellable {
                cancellable.close()
            }
        }
    }

    companion object {

        /**
         * These strings address stored entries, so changing one makes its getter stop finding
         * values saved under the old string.
         */
        private const val KEY_LAST_LOGGED_USER_ID = "last_logged_user_id"

        private const val KEY_TROUBLESHOOTING_REPORT = "last_logged_user_report"

        private const val KEY_ONBOARDING_TUTORIAL_COMPLETED = "user_onboarding_tutorial_completed"
    }
}
