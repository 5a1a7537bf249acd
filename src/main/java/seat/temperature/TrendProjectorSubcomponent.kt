/*
 * Dagger subcomponent taking a TemperatureTrendConfig instance at creation and supplying a
 * TemperatureTrendProjector built with it.
 */
package seat.temperature

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface TrendProjectorSubcomponent {

  fun getTrendProjector(): TemperatureTrendProjector

  @Subcomponent.Factory
  interface Factory {
    fun create(
        @BindsInstance
        trendConfig: TemperatureTrendConfig,
    ): TrendProjectorSubcomponent
  }
}
