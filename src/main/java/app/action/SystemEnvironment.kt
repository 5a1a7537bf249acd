package app.action

/**
 * Defines the details about the application and the system
 * it's running on.
 */
data class SystemEnvironment(
    val applicationVersionCode: Int,
    val applicationVersionName: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val osVersion: String
)
