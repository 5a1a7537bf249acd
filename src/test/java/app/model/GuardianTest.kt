/*
 * Builds a Guardian invite and checks that InviteToNewFamilyMutation puts the GRANDFATHER
 * relationship into the request body's relationshipToDependant field as that exact string.
 */
package app.model

import app.family3.InviteToNewFamilyMutation
import org.junit.Assert.assertTrue
import org.junit.Test

class GuardianTest {

    @Test fun inviteSendsTheRelationshipByItsWireValue() {
        val invite = Guardian.builder().setAdmin(true).setGivenName("Jan").setFamilyName("Novak")
            .setEmail("jan@example.com").setRelationship(RelationshipType.GRANDFATHER).build()
        val body = InviteToNewFamilyMutation(invite).composeRequestBody().utf8()
        assertTrue(body, body.contains("\"relationshipToDependant\":\"GRANDFATHER\""))
    }
}
