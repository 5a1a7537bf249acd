/*
 * Bundles Bluetooth, spoken-notification and sensitivity settings, which default to off, off and
 * less sensitive, and round-trips them through a Parcel.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity

data class EnvironmentView (
    val bluetoothEnabled: Boolean = false,
    val spokenNotificationsEnabled: Boolean = false,
    val notificationSensitivity: NotificationSensitivity = NotificationSensitivity.LESS_SENSITIVE
): Parcelable {
    /**
     * The field order must match writeToParcel: two booleans, then the sensitivity constant's
     * name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBoolean(),
        parcel.readBoolean(),
        NotificationSensitivity.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBoolean(bluetoothEnabled)
        parcel.writeBoolean(spokenNotificationsEnabled)
        parcel.writeString(notificationSensitivity.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnvironmentView> {
        override fun createFromParcel(parcel: Parcel): EnvironmentView {
            return EnvironmentView(parcel)
        }

        override fun newArray(size: Int): Array<EnvironmentView?> {
            return arrayOfNulls(size)
        }
    }
}
