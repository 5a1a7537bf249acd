/*
 * Adding a constant changes the tags StateView can write and must read back.
 */
package app.devicestate

/**
 * Tag StateView writes before its child-alone alarm in a parcel: an active alarm, a disabled one,
 * or none (INACTIVE, with nothing after the tag).
 */
enum class ZensaBexAlarmState {
    ACTIVE,
    DISABLED,
    INACTIVE
}
