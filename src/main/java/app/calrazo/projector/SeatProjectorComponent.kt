/*
 * Dagger subcomponent producing a SeatProjector per seat; withSeat binds the seat's identifier and
 * initial SeatInfo, and the sub-projectors come from the parent graph.
 */
package app.calrazo.projector

import app.action.SeatIdentifier
import app.action.SeatInfo
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface SeatProjectorComponent {
    fun projector(): SeatProjector

    @Subcomponent.Factory
    interface Factory {
        fun withSeat(
            @BindsInstance identifier: SeatIdentifier,
            @BindsInstance seatInfo: SeatInfo,
        ): SeatProjectorComponent
    }

}
