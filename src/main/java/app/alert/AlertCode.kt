/*
 * Maps each alert kind to a fixed integer code and can turn that code into a CyclicCounter. The
 * declaration order does not follow the numbers, so a constant's ordinal and its code differ.
 */
package app.alert

import app.common.CyclicCounter

enum class AlertCode(val code: Int) {

    TAKE_BREAK(100),

    CRITICAL_TEMPERATURE(101),

    LEFT_KID_IN_RUNNING_CAR(104),

    FORGOTTEN_KID_EARLY_WARNING(105),

    FORGOTTEN_KID(106),

    RAPIDLY_CHANGING_TEMPERATURE_LOW(108), // Rapid Temp low

    RAPIDLY_CHANGING_TEMPERATURE_HIGH(109), // rapid temp high


    BLUETOOTH_OFF(110),

    LOCATION_OFF(111),

    LOCATION_PERMISSIONS_OFF(112),

    PERMANENT(121),

    CONNECTED_TO_DIFFERENT_CAR(114),

    NUMBER_OF_CLIPS(115),

    FORGOTTEN_KID_FAMILY_NOTIFIED(116),

    NOTIFY_FAMILY_FAILURE(121),


    LOW_BATTERY(107), //Battery Low

    LOW_BATTERY_SS3(102), // Battery ss3

    EMPTY_BATTERY(117),

    FORGOTTEN_KID_FAMILY(119),

    POWER_SAVING_ON(120),

    CHOOSE_CAR_DESCRIPTION(121),

    DEBUG_FATAL_ERROR(666),

    CLIP_UNBUCKLED(103),

    CLIP_BUCKLED(118);

    private val unitScale = 1_000

    /**
     * Multiplies code by unitScale and passes unitScale as the second argument. For TAKE_BREAK
     * (100) this builds CyclicCounter(100000, 1000).
     */
    fun toTimeSpan(): CyclicCounter {
        return CyclicCounter(code * unitScale, unitScale)
    }
}
