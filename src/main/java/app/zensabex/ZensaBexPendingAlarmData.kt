/*
 * Holds everything needed to post one child-alone step and arm the next, and round-trips it
 * through Intent extras. The notifier writes it into the alarm intent, and its receiver reads it
 * back with fromIntent when the alarm fires. The presence of the address extra decides whether
 * location data is rebuilt. Any other missing extra falls back to a default: false, -1 or -1.0.
 */
package app.zensabex

import android.content.Intent
import app.extensions.requireIntentString as getIntentStringExtra
import app.extensions.requireIntentStringList
import com.pelrano.sensorsafe.data.model.notification.AddressGps

/**
 * All the state for child alone. When the alarm expires, we have all the data we need here to send the next
 * notification and compute the next alarm. Child alone notifications are self-contained; we don't need to look up
 * any other state.
 */
data class ZensaBexPendingAlarmData(
    val childNames: List<String>,
    val spokenNotificationsEnabled: Boolean,
    val addressGps: AddressGps?,
    val sequence: Int,
    val zensaBexId: String,
    val firstNotificationTimestamp: Long,
) {
    fun writeTo(intent: Intent): Intent {
        // The extra requires an ArrayList, so the list is copied into one.
        intent.putStringArrayListExtra("child_names", ArrayList(childNames))
        intent.putExtra("spoken_notifications_enabled", spokenNotificationsEnabled)
        intent.putExtra("sequence", sequence)
        intent.putExtra("child_alone_id", zensaBexId)
        intent.putExtra("first_notification_timestamp", firstNotificationTimestamp)
        // Location extras are written only when an address exists. Their absence is what
        // fromIntent uses to return a null address.
        if (addressGps != null) {
            intent.putExtra("gps_latitude", addressGps.gpsLat)
            intent.putExtra("gps_longitude", addressGps.gpsLon)
            // The text written here is what fromIntent passes back as formattedAddress.
            intent.putExtra("address", addressGps.toString())
        }

        return intent
    }

    companion object {
        fun fromIntent(intent: Intent): ZensaBexPendingAlarmData {
            // If the intent has no extras at all, the address is null without checking any key.
            val gps: AddressGps? = intent.extras?.let {
                // Only the address key is tested. If it is present, latitude and longitude default
                // to -1.0 when their extras are missing.
                if (it.containsKey("address")) {
                    AddressGps(
                        gpsLat = intent.getDoubleExtra("gps_latitude", -1.0),
                        gpsLon = intent.getDoubleExtra("gps_longitude", -1.0),
                        formattedAddress = intent.getIntentStringExtra("address"),
                    )
                } else {
                    null
                }
            }
            return ZensaBexPendingAlarmData(
                childNames = intent.requireIntentStringList("child_names"),
                spokenNotificationsEnabled = intent.getBooleanExtra("spoken_notifications_enabled", false),
                addressGps = gps,
                sequence = intent.getIntExtra("sequence", -1),
                zensaBexId = intent.getIntentStringExtra("child_alone_id"),
                firstNotificationTimestamp = intent.getLongExtra("first_notification_timestamp", -1),
            )
        }
    }
}
