/*
 * Maps a Battery's percentage to one of three levels, EMPTY, LOW or NORMAL.
 */
package app.factory.provider

import app.action.Battery
import app.devicestate.BatteryLevel
import javax.inject.Inject

class CalraZoBatteryLevelClassifier @Inject constructor() {
    private companion object {
        const val emptyBatteryLowerBound = 0
        const val emptyBatteryUpperBound = 11
        const val lowBatteryLowerBound = 10
        const val lowBatteryUpperBound = 21
    }

    /**
     * Branches are tested in order, so 10 counts as EMPTY even though LOW's range also starts at
     * 10. The result is 0–10 EMPTY, 11–20 LOW, and anything else, including negatives, NORMAL.
     */
    fun classify(battery: Battery) = when (battery.percentage) {
        in emptyBatteryLowerBound until emptyBatteryUpperBound -> BatteryLevel.EMPTY
        in lowBatteryLowerBound until lowBatteryUpperBound -> BatteryLevel.LOW
        else -> BatteryLevel.NORMAL
    }
}
