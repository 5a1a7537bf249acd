/*
 * Lists the OBD device variants; ScannedObdDevice parcels it as a Serializable.
 */
package com.pelrano.sensorsafe.data.model.db

enum class DeviceType {
    OBD_US,
    OBD_EU
}
