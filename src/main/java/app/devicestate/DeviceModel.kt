/*
 * Lists three fixed device model constants: two SS2 kinds and one SS3.
 */
package app.devicestate

enum class DeviceModel{
    SS2_CHEST_CLIP,
    SS2_DONGLE,
    SS3_CHEST_CLIP
}
