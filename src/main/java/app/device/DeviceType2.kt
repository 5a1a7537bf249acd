/*
 * Enumerates two device types, each paired with a short type name string.
 */
package app.device

enum class DeviceType2(val deviceTypeName: String) {
    SS3_DEVICE_TYPE("ss3"), SS2_DEVICE_TYPE("ss2")
}
