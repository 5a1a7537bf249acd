/*
 * Dagger subcomponent producing a DongleProjector for one dongle; withDongle binds the identifier
 * and starting SS2DongleInfo that the projector's constructor injects.
 */
package app.calrazo.projector

import app.action.DongleIdentifier
import app.action.SS2DongleInfo
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface DongleProjectorComponent {
    fun projector(): DongleProjector

    @Subcomponent.Factory
    interface Factory {
        fun withDongle(
            @BindsInstance identifier: DongleIdentifier,
            @BindsInstance dongleInfo: SS2DongleInfo,
        ): DongleProjectorComponent
    }

}
