package app.config

import android.content.Context

/**
 * Android-specific class for client configuration, implementing the [ClientConfig] interface.
 * This class retrieves the client values from Android string resources
 * using resource IDs.
 *
 * @param context [Context] used to access application resources.
 * @param clientIdResId Resource ID for the client ID string.
 * @param clientSecretResId Resource ID for the client secret string.
 * @param clientNameResId Resource ID for the client name string.
 */

class AndroidClientConfig(
  context: Context,
  override val accountApiUrl: String,
  override val frontApiUrl: String,
  clientIdResId: Int,
  clientSecretResId: Int,
  clientNameResId: Int
) : ClientConfig {

  /**
   * Resources are resolved once at construction; later locale or configuration changes are not
   * reflected.
   */
  override val clientId: String = context.getString(clientIdResId)

  override val clientSecret: String = context.getString(clientSecretResId)

  override val clientName: String = context.getString(clientNameResId)
}
