/*
 * Reads a required string and throws IllegalArgumentException when the key is missing or holds
 * null.
 */
package app.extensions

import android.os.Bundle

fun Bundle.getRequiredString(key: String): String {
    return getString(key) ?: throw IllegalArgumentException(
        "Bundle does not contain string under this key"
    )
}
