/*
 * Outcome of geocoding a location: a formatted address, or Unavailable when none could be
 * produced.
 */
package location.di

sealed class AddressResult {
    data class Success(val formattedAddress: String) : AddressResult()
    object Unavailable : AddressResult()
}
