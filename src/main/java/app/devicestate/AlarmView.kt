/*
 * Defines the two alarm snapshots an AlarmView can be, each flattened to a Parcel field by field
 * and rebuilt by its CREATOR in the same order. Each secondary Parcel constructor reads exactly
 * what its writeToParcel writes, so adding, removing or reordering a field means changing both
 * together. Instants travel as epoch milliseconds, enums as their names, and the Duration as text.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable
import app.extensions.readParcelableFromParcel
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import java.time.Duration
import java.time.Instant

/**
 * Sealed, so every alarm view is one of the nested classes below and a when over it can be
 * exhaustive.
 */
sealed class AlarmView : Parcelable {

    data class ZensaBexAlarmView(
        val zensaBexId: String,
        val childNames: List<String>,
        val carDescription: List<String>,
        val addressGps: AddressGps?,
        val notifiedState: NotificationState,
        val triggeredAt: Instant,
        val userNotificationAt: Instant,
        val familyNotificationAt: Instant
    ) : AlarmView() {

        /**
         * Reads fields in writeToParcel's order; a null id fails at the !!, and a null or unknown
         * state name fails in the cast or in valueOf.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            readChildNames(parcel),
            readCarDescription(parcel),
            parcel.readParcelableFromParcel(AddressGps::class.java),
            NotificationState.valueOf(parcel.readString() as String),
            Instant.ofEpochMilli(parcel.readLong()),
            Instant.ofEpochMilli(parcel.readLong()),
            Instant.ofEpochMilli(parcel.readLong())
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(zensaBexId)
            writeStringList(childNames)
            writeStringList(carDescription)
            writeParcelable(addressGps, flags)
            writeString(notifiedState.name)
            // Only millisecond precision survives, because toEpochMilli drops any finer
            // nanoseconds, so a rebuilt view may not equal the original under data-class equality.
            writeLong(triggeredAt.toEpochMilli())
            writeLong(userNotificationAt.toEpochMilli())
            writeLong(familyNotificationAt.toEpochMilli())
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ZensaBexAlarmView> {

            private fun readCarDescription(parcel: Parcel): List<String> {
                val carDescription = ArrayList<String>()
                parcel.readStringList(carDescription)
                return carDescription
            }

            private fun readChildNames(parcel: Parcel): List<String> {
                val childNames = ArrayList<String>()
                parcel.readStringList(childNames)
                return childNames
            }

            override fun createFromParcel(parcel: Parcel): ZensaBexAlarmView = ZensaBexAlarmView(parcel)

            override fun newArray(size: Int): Array<ZensaBexAlarmView?> = arrayOfNulls(size)
        }
    }

    data class DisabledZensaBexView(
        val triggeredAt: Instant,
        val duration: Duration
    ) : AlarmView() {

        constructor(parcel: Parcel) : this(
            Instant.ofEpochMilli(parcel.readLong()),
            readDuration(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeLong(triggeredAt.toEpochMilli())
            // The Duration travels as its ISO-8601 text, for example 90 seconds as PT1M30S, which
            // readDuration turns back into a Duration with Duration.parse.
            writeString(duration.toString())
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DisabledZensaBexView> {

            private fun readDuration(parcel: Parcel): Duration = Duration.parse(parcel.readString())

            override fun createFromParcel(parcel: Parcel): DisabledZensaBexView = DisabledZensaBexView(parcel)

            override fun newArray(size: Int): Array<DisabledZensaBexView?> = arrayOfNulls(size)
        }
    }
}
