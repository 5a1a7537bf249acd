/*
 * Accepts an email only when the whole string matches the Android platform's EMAIL_ADDRESS
 * pattern.
 */
package validation

import android.util.Patterns

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmailValidator @Inject constructor() {

    fun isValidEmail(email: String) =
        Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
