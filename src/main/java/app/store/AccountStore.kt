/*
 * Keeps one Account as JSON under a single key of AppContext. Every read deserializes with Gson,
 * and every write serializes the whole account. updateAccount and updateToken read, change and
 * write under one lock, which is reentrant, so updateToken can call updateAccount while holding
 * it.
 */
package app.store

import app.model2.Account
import app.model2.OpenIdToken
import app.storage.AppContext
import com.google.gson.Gson

/**
 * The account SDK's record of the signed-in account (profile and OpenID token), stored as JSON in
 * the SDK's preferences. Access is synchronized, so a token refresh and a profile update cannot
 * overwrite each other.
 */
class AccountStore(private val preferences: AppContext, private val gson: Gson) {

    /**
     * Null when nobody is signed in.
     */
    @Synchronized
    fun getCurrentAccount(): Account? =
        preferences.getString(KEY_ACCOUNT)?.let { gson.fromJson(it, Account::class.java) }

    @Synchronized
    fun saveAccount(account: Account) {
        preferences.putString(KEY_ACCOUNT, gson.toJson(account))
    }

    @Synchronized
    fun clearAccount() {
        // After this, getCurrentAccount returns null, so updateAccount and updateToken do nothing
        // and return null.
        preferences.remove(KEY_ACCOUNT)
    }

    /**
     * Stores the account that the update returns; null, and nothing stored, when nobody is signed
     * in.
     */
    @Synchronized
    fun updateAccount(update: (Account) -> Account): Account? =
        getCurrentAccount()?.let(update)?.also { saveAccount(it) }

    /**
     * Not synchronized itself but reads through getCurrentAccount, so the token comes from one
     * whole read; it may already be replaced by the time the caller uses it.
     */
    fun currentToken(): OpenIdToken? = getCurrentAccount()?.token

    /**
     * Replaces the stored token with the one the refresh returns and gives it back; null when
     * nobody is signed in. The refresh runs under the store's lock.
     */
    @Synchronized
    fun updateToken(refresh: (OpenIdToken) -> OpenIdToken): OpenIdToken? =
        updateAccount { it.copy(token = refresh(it.token)) }?.token

    companion object {
        /**
         * Renaming the key makes an account saved under the old one read as signed out.
         */
        private const val KEY_ACCOUNT = "account"
    }
}
