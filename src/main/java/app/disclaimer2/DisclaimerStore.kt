/*
 * Keeps whether the disclaimer was accepted as one boolean in the injected StorageCache under a
 * fixed key, shared as a singleton.
 */
package app.disclaimer2

import app.persistence.StorageCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DisclaimerStore @Inject constructor(
    private val persistence: StorageCache
) {
    fun isDisclaimerAccepted(): Boolean = persistence.put(DISCLAIMER, false)

    fun setDisclaimerAccepted(accepted: Boolean) = persistence.save(DISCLAIMER, accepted)

    companion object {
        private const val DISCLAIMER = "disclaimer"
    }
}
