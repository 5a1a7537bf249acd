package app.car3

import app.car2.CarSeatCheckPolicy
import app.rx.BaseObservableUseCase
import cg.b_2
import javax.inject.Inject

class CarSeatAdjustResetUseCase
@Inject
constructor(
    private val carSeatAdjustStore: CarSeatCheckPolicy
) : BaseObservableUseCase() {

    override fun buildObservable2(): b_2 {
        // The store is called only when the completable is subscribed, not when it is built.
        return b_2.x { carSeatAdjustStore.recordSeatCheck() }
    }
}
