package app.config

/**
 * Interface for providing client-specific configuration values,
 * including the client credentials.
 */
interface ClientConfig {

  /**
   * The account API base URL.
   */
  val accountApiUrl: String

  /**
   * The front API base URL.
   */
  val frontApiUrl: String

  /**
   * The identifier (ID) assigned to the client.
   */
  val clientId: String

  /**
   * The secret associated with the client.
   */
  val clientSecret: String

  /**
   * The name of the client.
   */
  val clientName: String
}
