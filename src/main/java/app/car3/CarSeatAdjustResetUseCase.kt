/*
 * Records a seat check in the policy when the Completable is subscribed. fromCallable delays the
 * call until then and drops its return value.
 */
package app.car3

import app.car2.CarSeatCheckPolicy
import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class CarSeatAdjustResetUseCase
@Inject
constructor(
    private val carSeatAdjustStore: CarSeatCheckPolicy
) : BaseObservableUseCase() {

    override fun buildObservable2(): Completable {
        return Completable.fromCallable { carSeatAdjustStore.recordSeatCheck() }
    }
}
