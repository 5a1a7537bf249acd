/*
 * Checks the two JSON parsers. UserRequiredAdjustmentParser turns a rules document into
 * device-matching rules and gives an empty list for malformed or rule-less input. VehicleParser is
 * built on a Gson instance; it reads a vehicles array and lets Gson's syntax error reach the
 * caller.
 */
package com.pelrano.sensorsafe.data.parser

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelrano.sensorsafe.data.model.db.Vehicle
import com.pelrano.sensorsafe.data.parser.UserRequiredAdjustmentParser.DeviceMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonParsersTest {

    @Test fun adjustmentRulesMatchDevicesAndBadJsonGivesNoRules() {
        val parser = UserRequiredAdjustmentParser()
        // androidVersion is a regular expression, so 1[0-3] matches 10 to 13. Rule fields left
        // null are not checked, so any model or MIUI version matches.
        val rules = parser.parse("""{"rules":[{"url":"https://help.example/xiaomi","manufacturer":"Xiaomi","model":null,
            "androidVersion":"1[0-3]","miuiVersion":null,"emuiVersion":null}]}""")
        val rule = rules.single()
        assertEquals("https://help.example/xiaomi", rule.url)
        assertTrue(rule.match(DeviceMetadata("Xiaomi", "Redmi 9", "12", miuiVersion = "14")))
        assertFalse(rule.match(DeviceMetadata("Xiaomi", "Redmi 9", "9")))
        // A different manufacturer fails even though the Android version 12 matches.
        assertFalse(rule.match(DeviceMetadata("Samsung", "A50", "12")))

        // A truncated document and one with no rules key both give an empty list instead of an
        // exception.
        assertEquals(emptyList<Any>(), parser.parse("{\"rules\":"))
        assertEquals(emptyList<Any>(), parser.parse("{}"))
    }

    @Test fun vehicleListIsReadAndBadJsonThrows() {
        val parser = VehicleParser(Gson())
        assertEquals(
            listOf(Vehicle(7, "Skoda", "Octavia", "2019")),
            parser.parse("""{"vehicles":[{"id":7,"make":"Skoda","model":"Octavia","year":"2019"}]}""")
        )
        // Unlike the rules parser, a truncated vehicles array throws JsonSyntaxException; the
        // AssertionError fires only if parse returns normally.
        try {
            parser.parse("{\"vehicles\":[")
            throw AssertionError("expected a JsonSyntaxException")
        } catch (expected: JsonSyntaxException) {
        }
    }
}
