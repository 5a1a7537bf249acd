/*
 * Holds an optional HTTP client and account-details listener, both defaulting to null.
 */
package app.config

import obraria.AccountDetailsListener
import okhttp3.OkHttpClient

data class CareeUserManagerOptions(
  val okHttpClient: OkHttpClient? = null,
  val loginTracker: AccountDetailsListener? = null
)
