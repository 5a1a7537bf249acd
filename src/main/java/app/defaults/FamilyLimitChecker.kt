/*
 * Checks a family's size against a per-country limit; a country code with no entry always yields
 * false.
 */
package app.defaults

import app.device.CountryLimits
import com.pelrano.sensorsafe.data.model.ui.Family
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FamilyLimitChecker @Inject constructor() {

    /**
     * The code is compared upper-cased; with a limit of 5, 4 members gives true and 5 gives false.
     */
    fun canAddMember(countryCode: String, family: Family): Boolean =
        CountryLimits.countryLimits.any { (code, membersLimit) ->
            code == countryCode.uppercase(Locale.ROOT) && family.members.size < membersLimit
        }

    /**
     * Pending invitations count toward the limit: 3 members plus 2 invitations against a limit of
     * 5 gives false.
     */
    fun canInvite(countryCode: String, family: Family): Boolean =
        CountryLimits.countryLimits.any { (code, membersLimit) ->
            val sum = family.invitations.size + family.members.size
            code == countryCode.uppercase(Locale.ROOT) && sum < membersLimit
        }
}
