/*
 * Dagger subcomponent that builds a SeatAlarmReducer bound to the seat identifier passed to its
 * factory.
 */
package app.alarm2

import app.action.SeatIdentifier
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface SeatAlarmSubcomponent {
    val reducer: SeatAlarmReducer

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance seatIdentifier: SeatIdentifier): SeatAlarmSubcomponent
    }
}
