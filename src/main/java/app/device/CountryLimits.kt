package app.device

/**
 * Pairs are kept in a list, so a duplicate country code is not rejected.
 */
object CountryLimits {
    // Country code paired with its limit
    val countryLimits = listOf(
            "IT" to 2
    )
}
