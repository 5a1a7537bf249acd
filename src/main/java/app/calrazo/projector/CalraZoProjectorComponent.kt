/*
 * Dagger subcomponent giving one CalraZoProjector per clip; withClip binds the clip's identifier
 * and initial info, and the other constructor dependencies come from the parent graph.
 */
package app.calrazo.projector

import app.action.ClipIdentifier
import app.action.SS2ClipInfo
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface CalraZoProjectorComponent {
    fun projector(): CalraZoProjector

    @Subcomponent.Factory
    interface Factory {
        fun withClip(
            @BindsInstance identifier: ClipIdentifier,
            @BindsInstance clipInfo: SS2ClipInfo,
        ): CalraZoProjectorComponent

    }
}
