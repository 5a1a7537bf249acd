/*
 * Pairs a signed-in account with whether it differs from the previous login.
 */
package account4

import app.model2.Account as Account2

data class AuthenticatedUser(
        val account: Account2,
        val differentUserThanLastLogin: Boolean
)
