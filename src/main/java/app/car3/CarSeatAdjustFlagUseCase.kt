/*
 * Reports as a Single whether the seat check policy says a check is due. The policy is read on
 * each subscription, not when the object is built.
 */
package app.car3

import app.car2.CarSeatCheckPolicy
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class CarSeatAdjustFlagUseCase
@Inject
constructor(
    private val carSeatAdjustStore: CarSeatCheckPolicy
) : BaseSingleUseCase<Boolean>() {

    override fun buildSingle(): Single<Boolean> {
        return Single.fromCallable { carSeatAdjustStore.isSeatCheckDue() }
    }
}
