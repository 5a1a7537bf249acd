/*
 * Sealed home-screen seat row: either a connected seat with its details, or the single EmptySeat
 * placeholder.
 */
package home2

import app.devicestate.CarState
import app.devicestate.Temperature
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem

sealed class SeatItem : HomeUiItem {
    /**
     * Neither subclass overrides this, so every SeatItem reports identifier 0.
     */
    override val identifier: Long = 0

    class ConnectedSeat(
        val carDescription: List<String>,
        val calraZoState: Temperature?,
        val carState: CarState?,
        val connected: Boolean
    ) : SeatItem()

    object EmptySeat : SeatItem()

}
