package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.db.Car
import app.extensions.decodeString
import app.extensions.toUnsignedInt
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CarParser @Inject constructor() {
    /**
     * Reads the first byte as a signed value, so 0xff becomes -1 rather than 255; an empty array
     * throws.
     */
    fun parseType(car: Car, byteArray: ByteArray): Car = car.copy(
        type = byteArray[0].toString().toLong()
    )

    fun parseVin(car: Car, byteArray: ByteArray): Car = car.copy(
        vin = byteArray.decodeString()
    )

    /**
     * Only the first byte is read; an empty array throws.
     */
    fun parseState(car: Car, byteArray: ByteArray): Car {
        val state = byteArray[0].toUnsignedInt()
        val isMoving = (state and VEHICLE_MOVING) == VEHICLE_MOVING
        val isStarted = (state and VEHICLE_STARTED) == VEHICLE_STARTED

        // bit #6 represents alert/alarm status 1 - alert is active, 0 - alert is inactive
        // bit #7 represents car is started
        // bit #5 represents movement status
        // the app logic is: VEHICLE_MOVING is true or VEHICLE_STARTED is true => vehicle state is ACTIVE (isStarted)
        return car.copy(
            isMoving = isMoving,
            isStarted = isMoving || isStarted,
            isAlarming = (state and VEHICLE_ALARMING) == VEHICLE_ALARMING,
            hasMovedWithBuckled = car.hasMovedWithBuckled || isMoving
        )
    }

    companion object {
        const val VEHICLE_MOVING = 0x20 // 0010 0000
        const val VEHICLE_STARTED = 0x80 // 1000 0000
        const val VEHICLE_ALARMING = 0x40 // 0100 0000
    }
}
