/*
 * Holds a snapshot of device screen state (registered devices, scanning, environment, three
 * alarms, car) and writes it to and reads it from an Android Parcel. Writing and reading must
 * follow the same order: device model names, then each device, scanning, environment, a tag string
 * for the zensaBex alarm followed by its body if present, the three nullable parcelables, and an
 * int flag. CREATOR rebuilds the object through the secondary constructor. That constructor calls
 * private helpers that read the tags to pick the concrete class for each polymorphic field.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable
import app.devicestate.AlarmView.ZensaBexAlarmView as ActiveZensaBexAlarmView
import app.devicestate.AlarmView.DisabledZensaBexView
import app.devicestate.ZensaBexAlarmState.ACTIVE
import app.devicestate.ZensaBexAlarmState.DISABLED
import app.devicestate.ZensaBexAlarmState.INACTIVE
import app.devicestate.DeviceModel.SS2_CHEST_CLIP
import app.devicestate.DeviceModel.SS2_DONGLE
import app.devicestate.DeviceModel.SS3_CHEST_CLIP
import app.extensions.readNullable
import app.extensions.requireParcelable

data class StateView(
    val registeredDevices: List<StatefulView> = emptyList(),
    val scanning: ScanningView = ScanningView(),
    val environment: EnvironmentView = EnvironmentView(),
    val zensaBexAlarm: AlarmView? = null,
    val takeBreakAlarm: NoDataParcel? = null,
    val criticalTemperatureAlarm: CriticalTemperatureAlarmView? = null,
    val car: CarView? = null,
    val chooseCarDescription: Boolean = false
) : Parcelable {

    /**
     * Arguments are read in exactly the order writeToParcel writes them; changing the order on
     * either side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        readRegisteredDevices(parcel),
        parcel.requireParcelable(),
        parcel.requireParcelable(),
        readZensaBexAlarm(parcel),
        parcel.readNullable(),
        parcel.readNullable(),
        parcel.readNullable(),
        parcel.readInt() == 1
    )

    /**
     * True only when there is no car, none of the three alarms, and no scan running; registered
     * devices and environment do not affect it.
     */
    val isIdle: Boolean
        get() = car == null && zensaBexAlarm == null && takeBreakAlarm == null && criticalTemperatureAlarm == null && !scanning.isScanning

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each device is mapped to its model tag before anything is written; any other
        // StatefulView subtype throws Error, so a state holding one cannot be parcelled.
        val models: List<DeviceModel> = registeredDevices.map { deviceView ->
            when (deviceView) {
                is SS2CalraZoView -> SS2_CHEST_CLIP
                is SS2DongleView -> SS2_DONGLE
                is SS3CalraZoView -> SS3_CHEST_CLIP
                else -> throw Error("Unsupported IRegisteredDeviceView")
            }
        }
        with(parcel) {
            // The name list, for example ["SS2_DONGLE", "SS3_CHEST_CLIP"], tells the reader how
            // many devices follow and which class each one is.
            writeStringList(models.map(DeviceModel::name))
            // Devices are written in the same order as the names, so the reader pairs the nth name
            // with the nth parcelable.
            registeredDevices.forEach { deviceView ->
                when (deviceView) {
                    is SS2CalraZoView -> writeParcelable(deviceView, flags)
                    is SS2DongleView -> writeParcelable(deviceView, flags)
                    is SS3CalraZoView -> writeParcelable(deviceView, flags)
                }
            }
            writeParcelable(scanning, flags)
            writeParcelable(environment, flags)

            // A tag is written before the alarm so the reader knows which subclass to expect; null
            // and any other AlarmView subtype both write INACTIVE with no body, so both read back
            // as null.
            when (zensaBexAlarm) {
                is ActiveZensaBexAlarmView -> {
                    writeString(ACTIVE.name)
                    writeParcelable(zensaBexAlarm, flags)
                }
                is DisabledZensaBexView -> {
                    writeString(DISABLED.name)
                    writeParcelable(zensaBexAlarm, flags)
                }
                else -> writeString(INACTIVE.name)
            }

            // These fields are written without tags, nulls included, and the constructor reads
            // them back in this same order.
            writeParcelable(takeBreakAlarm, flags)
            writeParcelable(criticalTemperatureAlarm, flags)
            writeParcelable(car, flags)
            // The Boolean is stored as 1 or 0, and the constructor treats only 1 as true.
            writeInt(if (chooseCarDescription) 1 else 0)
        }
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateView> {

        override fun createFromParcel(parcel: Parcel): StateView {
            return StateView(parcel)
        }

        // The device models are written first so each device can be read back with its concrete type
        private fun readRegisteredDevices(parcel: Parcel): List<StatefulView> {
            // readStringList fills the empty list passed to it with the names written by
            // writeToParcel.
            val stringList: List<String> = ArrayList<String>().also(parcel::readStringList)
            return stringList
                .map(DeviceModel::valueOf)
                .map { model ->
                    when (model) {
                        SS2_CHEST_CLIP -> parcel.requireParcelable<SS2CalraZoView>()
                        SS2_DONGLE -> parcel.requireParcelable<SS2DongleView>()
                        SS3_CHEST_CLIP -> parcel.requireParcelable<SS3CalraZoView>()
                    }
                }
        }

        private fun readZensaBexAlarm(parcel: Parcel): AlarmView? {
            // A tag other than ACTIVE or DISABLED, including INACTIVE or a null string, yields
            // null and nothing more is read.
            return when (parcel.readString()) {
                ACTIVE.name -> parcel.requireParcelable<ActiveZensaBexAlarmView>()
                DISABLED.name -> parcel.requireParcelable<DisabledZensaBexView>()
                else -> null
            }
        }

        override fun newArray(size: Int): Array<StateView?> {
            return arrayOfNulls(size)
        }
    }
}
