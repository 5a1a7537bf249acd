package app.car3

import app.car2.CarSeatCheckPolicy
import app.rx.BaseSingleUseCase
import cg.a0_2
import javax.inject.Inject

class CarSeatAdjustFlagUseCase
@Inject
constructor(
    private val carSeatAdjustStore: CarSeatCheckPolicy
) : BaseSingleUseCase<Boolean>() {

    override fun buildSingle(): a0_2<Boolean> {
        // Evaluated lazily on each subscription, so the value is read fresh every time.
        return a0_2.z { carSeatAdjustStore.isSeatCheckDue() }
    }
}
