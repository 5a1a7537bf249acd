/*
 * Converts a nullable account model into the app's response Account and returns Account.EMPTY when
 * there is no account.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.response.Agreements
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountParser @Inject constructor(
) {
    /**
     * middleName is always empty whatever the input, and a null agreements block gives analytics
     * consent false.
     */
    fun from(account: app.model2.Account?): Account =
        if (account == null) Account.EMPTY
        else Account(
            email = account.email,
            givenName = account.givenName,
            middleName = "",
            familyName = account.familyName,
            countryCode = account.countryCode,
            hasPassword = account.hasPassword,
            agreements = Agreements(account.agreements?.analytics ?: false)
        )
}
