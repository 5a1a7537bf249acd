/*
 * Accepts any password of at least eight characters, with no other rule, so eight spaces pass.
 */
package validation

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PasswordValidator @Inject constructor() {
    companion object {
        private const val PASSWORD_MIN_LENGTH = 8
    }

    fun isValidPassword(password: String) =
        password.length >= PASSWORD_MIN_LENGTH
}
