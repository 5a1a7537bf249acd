/*
 * Checks FamilyLimitChecker's canAddMember and canInvite for several countries against fixed
 * families, where only members and pending invitations vary.
 */
package app.defaults

import app.model.RelationshipType
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import org.junit.Assert.assertEquals
import org.junit.Test

/** Invitation limits: only countries with a limit allow adding, and pending invitations count towards it. */
class FamilyLimitCheckerTest {
    private val checker = FamilyLimitChecker()
    private val ann = Member("Ann", "Lee", "ann@example.com", "m-1", true, RelationshipType.MOTHER)
    private val bob = Member("Bob", "Lee", "bob@example.com", "m-2", false, RelationshipType.FATHER)
    private val jana = Invitation("Nova", "Jana", "i-1", "jana@example.com", RelationshipType.AUNT)

    /**
     * Both 'it' and 'IT' allow adding to a one-member family, so the country code is matched
     * without regard to case. Two members already reach Italy's limit, and CZ refuses even a
     * family of one.
     */
    @Test fun membersAndInvitationsAreCountedAgainstTheCountrysLimit() {
        val alone = Family(listOf(ann), emptyList(), "f-1")
        val full = Family(listOf(ann, bob), emptyList(), "f-1")
        val pending = Family(listOf(ann), listOf(jana), "f-1")
        assertEquals(listOf(true, false, false), listOf(checker.canAddMember("it", alone), checker.canAddMember("IT", full),
            checker.canAddMember("CZ", alone)))
        // One member plus one pending invitation still allows adding a member but no longer allows
        // inviting, so the invitation counts only towards canInvite. Family.UNSPECIFIED is refused
        // in CZ.
        assertEquals(listOf(true, true, false, false), listOf(checker.canInvite("IT", alone), checker.canAddMember("IT", pending),
            checker.canInvite("IT", pending), checker.canInvite("CZ", Family.UNSPECIFIED)))
    }
}
