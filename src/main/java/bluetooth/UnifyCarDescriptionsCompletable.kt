/*
 * Removes the stored car details for one car description as a deferred Completable task, with the
 * description supplied through a chained setter.
 */
package bluetooth

import app.devices.CarDetailRepository
import io.reactivex.Completable
import javax.inject.Inject
import app.task.CompletableTask

class UnifyCarDescriptionsCompletable @Inject constructor(
        private val carDetailStore: CarDetailRepository
) : CompletableTask() {

    private lateinit var carDescription: String

    /**
     * The removal runs only on subscription, using whatever description was set last; an unset
     * description throws and fails the Completable.
     */
    override fun prepare(): Completable {
        return Completable.fromAction(this::saveCarDetail)
    }

    fun setCarDescription(carDescription: String): UnifyCarDescriptionsCompletable {
        this.carDescription = carDescription
        return this
    }

    private fun saveCarDetail() {
        carDetailStore.removeCarDetails(carDescription)
    }
}
