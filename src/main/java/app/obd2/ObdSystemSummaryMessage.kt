package app.obd2

import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice

/**
 * Represents a summary of the OBDII system, including information
 * about the car, the chest clips, and the obd device
 */
internal data class ObdSystemSummaryMessage(val car: Car, val chestClips: List<CalraZo>, val obdDevice: SensorDevice, val update: Boolean)
