/*
 * Checks the parsers that turn Apollo GraphQL responses and account SDK objects into the app's
 * response and UI models. Each GraphQL test writes a JSON response into an okio Buffer and lets
 * the query class parse it. It then passes the typed data to a parser and compares the fields that
 * come out. FamilyParser hands members to MemberParser and invitations to InvitationParser.
 * ProductParser is given ProductImageParser, ProductDocumentParser and VendorParser for its nested
 * objects. Null inputs are checked to give each model's fixed empty value.
 */
package com.pelrano.sensorsafe.data.parser

import app.family3.MyFamilyMembershipsQuery
import app.family3.ProductByBarcodeNumberQuery
import app.family3.ProductsWithManualQuery
import app.model.MembershipTier
import app.model.RelationshipType
import app.model2.OpenIdToken
import com.apollographql.apollo.api.Input
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.response.Agreements
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import com.pelrano.sensorsafe.data.model.response.Vendor
import com.pelrano.sensorsafe.data.model.ui.Family
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GraphqlParsersTest {

    @Test fun familyMembershipsBecomeTheUiFamily() {
        // The invitation's relationship value has no RelationshipType constant, so parsing it must
        // land on the enum's unknown value rather than fail.
        val json = """{"data":{"myFamilyMemberships":[{"__typename":"FamilyMembership","admin":true,
            "relationshipToDependant":"MOTHER","family":{"__typename":"Family",
            "members":[{"__typename":"Member","account":{"__typename":"Account","givenName":"Anna",
              "familyName":"Lee","id":"a-1","email":"anna@example.com"},"admin":true,"id":"m-1",
              "relationshipToDependant":"MOTHER"}],
            "invitations":[{"__typename":"Invitation","givenName":"Jan","familyName":"Novak","admin":false,
              "email":"jan@example.com","id":"i-1","relationshipToDependant":"COUSIN"}],
            "id":"f-1"}}]}}"""
        // parse reads the whole Buffer as this query's response, and data is taken with !! because
        // the JSON holds a data object and no errors.
        val response = MyFamilyMembershipsQuery().parse(Buffer().writeUtf8(json))
        val parser = FamilyParser(MemberParser(), InvitationParser())

        // Only the nested family of the first membership is passed in; the membership's own admin
        // and relationship fields play no part in the result.
        val family = parser.from(response.data!!.myFamilyMemberships[0].family)
        assertEquals("f-1", family.id)
        val member = family.members.single()
        // The four fields are compared as one list so a failure shows them all at once; memberId
        // must equal the member's id, not the nested account's id.
        assertEquals(listOf("Anna", "Lee", "anna@example.com", "m-1"), listOf(member.givenName, member.familyName, member.email, member.memberId))
        assertTrue(member.admin)
        assertEquals(RelationshipType.MOTHER, member.relationshipToDependant)
        // Initials are the first letter of the given name followed by the first letter of the
        // family name.
        assertEquals("AL", member.initials)
        val invitation = family.invitations.single()
        // Here the family name comes first, unlike the member check above, so the expected list
        // must keep this order.
        assertEquals(listOf("Novak", "Jan", "i-1", "jan@example.com"), listOf(invitation.familyName, invitation.givenName, invitation.id, invitation.email))
        assertEquals(RelationshipType.`$UNKNOWN`, invitation.relationshipToDependant) // not a known relationship

        // A null family gives the Family.UNSPECIFIED constant instead of throwing.
        assertEquals(Family.UNSPECIFIED, parser.from(null))
    }

    @Test fun productDocumentsAndVendorComeFromTheManualsQuery() {
        // The first product has a manual and a vendor but a null faq. The second has no manual or
        // vendor, and its productLine is a name that MembershipTier does not declare.
        val json = """{"data":{"products":[{"__typename":"Product","name":"Kestrel","slug":"kestrel",
            "mainImage":{"__typename":"Image","url152":"a","url304":"b","url350":"c","url456":"d","url700":"e","versionHash":"i1"},
            "manual":{"__typename":"Document","url":"https://docs.example/manual.pdf","versionHash":"m1"},
            "faq":null,"placement":null,"video":null,"vendor":{"__typename":"Vendor","slug":"cybex","name":"Cybex"},
            "productLine":"GOLD","availableInCountryCodes":["CZ"]},
            {"__typename":"Product","name":"Other","slug":"other",
            "mainImage":{"__typename":"Image","url152":"a","url304":"b","url350":"c","url456":"d","url700":"e","versionHash":"i2"},
            "manual":null,"faq":null,"placement":null,"video":null,"vendor":null,"productLine":"BRONZE","availableInCountryCodes":[]}]}}"""
        // This query class is used through a builder and accessor methods such as products() and
        // manual(), unlike the Kotlin-style MyFamilyMembershipsQuery above.
        val products = ProductsWithManualQuery.builder().build().parse(Buffer().writeUtf8(json)).data!!.products()
        val documents = ProductDocumentParser()

        val withManual = products[0]
        // ProductDocument is built from the document's url and versionHash, in that order, and a
        // null document such as the faq gives null.
        assertEquals(ProductDocument("https://docs.example/manual.pdf", "m1"), documents.from(withManual.manual()))
        assertNull(documents.from(withManual.faq()))
        assertEquals(Vendor("Cybex", "cybex"), VendorParser().from(withManual.vendor()))
        assertEquals(MembershipTier.GOLD, withManual.productLine())
        // An undeclared tier name falls back to the enum's $UNKNOWN constant instead of failing
        // the parse.
        assertEquals(MembershipTier.`$UNKNOWN`, products[1].productLine())
    }

    @Test fun accountSdkAccountBecomesTheAppAccount() {
        val token = OpenIdToken(0, "Bearer", "r", "a", "i", 3600)
        val sdkAccount = app.model2.Account("anna@example.com", "Anna", "Lee", "CZ", "email", "sub", true, token, null)

        // The expected Account keeps email, given name, family name, country and the SDK's boolean
        // flag. It has an empty string in its third slot and Agreements(false).
        assertEquals(Account("anna@example.com", "Anna", "", "Lee", "CZ", true, Agreements(false)), AccountParser().from(sdkAccount))
        // A null SDK account gives Account.EMPTY.
        assertEquals(Account.EMPTY, AccountParser().from(null))
    }

    @Test fun barcodeLookupFillsOnlyIdentityAndImage() {
        // vendor is null here, so the built product's vendor must stay null rather than hold an
        // empty Vendor.
        val json = """{"data":{"product":{"__typename":"Product","name":"Seat One","slug":"seat-one",
            "sensorsafeCompatible":true,"mainImage":{"__typename":"Image","url152":"u1","url304":"u2","url350":"u3",
            "url456":"u4","url700":"u5","versionHash":"h"},"vendor":null,"barcodes":[{"__typename":"Barcode","barcode":"123"}],"availableInCountryCodes":["CZ"]}}}"""
        // Input.fromNullable wraps the barcode as the query's optional variable; parsing reads
        // only the JSON given.
        val response = ProductByBarcodeNumberQuery(Input.fromNullable("123")).parse(Buffer().writeUtf8(json))
        // product()!! asserts that the lookup found a product before ProductParser, with its three
        // sub-parsers, builds the app model.
        val product = ProductParser(ProductImageParser(), ProductDocumentParser(), VendorParser()).from(response.data!!.product()!!)
        assertEquals(listOf("seat-one", "Seat One", "u1", "u5", "h"), listOf(product.slug, product.name, product.mainImage.url152, product.mainImage.url700, product.mainImage.versionHash))
        // sensorsafeCompatible is nullable on the built product, hence the !! before the check.
        assertTrue(product.sensorsafeCompatible!!)
        assertEquals(listOf("CZ"), product.availableInCountryCodes)
        assertNull(product.vendor)
    }
}
