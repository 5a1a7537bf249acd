/*
 * Reads URL rules from a JSON document with Gson and lets each rule test whether it applies to a
 * given device description. parse catches every Throwable, so a missing rules list or a failed
 * parse both give an empty list, and failures are logged through Timber. During matching, a rule's
 * null field accepts any value, while a non-null field is a regular expression that must match the
 * whole device value.
 */
package com.pelrano.sensorsafe.data.parser

import com.google.gson.Gson
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRequiredAdjustmentParser @Inject constructor() {

    private val gson = Gson()

    fun parse(json: String): List<UrlRule> {
        return try {
            gson.fromJson(json, Structure::class.java).rules ?: emptyList()
        } catch (t: Throwable) {
            Timber.e(t, "User required adjustment parsing failed")
            emptyList()
        }
    }

    private data class Structure(
        val rules: List<UrlRule>?
    )

    data class DeviceMetadata(
        val manufacturer: String,
        val model: String,
        val androidVersion: String,
        val miuiVersion: String = "",
        val emuiVersion: String = ""
    )

    data class UrlRule(
        val url: String,
        val manufacturer: String?,
        val model: String?,
        val androidVersion: String?,
        val miuiVersion: String?,
        val emuiVersion: String?
    ) {
        companion object {
            const val fallbackRegexp = ".*"
        }

        /**
         * All five patterns must match, and Regex.matches needs the whole value, so a manufacturer
         * pattern "abc" rejects "abcd".
         */
        fun match(deviceMetadata: DeviceMetadata) = with(deviceMetadata) {
            Regex(this@UrlRule.manufacturer ?: fallbackRegexp).matches(this.manufacturer)
                    && Regex(this@UrlRule.model ?: fallbackRegexp).matches(this.model)
                    && Regex(this@UrlRule.androidVersion ?: fallbackRegexp).matches(this.androidVersion)
                    && Regex(this@UrlRule.miuiVersion ?: fallbackRegexp).matches(this.miuiVersion)
                    && Regex(this@UrlRule.emuiVersion ?: fallbackRegexp).matches(this.emuiVersion)
        }
    }
}
