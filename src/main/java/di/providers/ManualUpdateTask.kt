/*
 * Runs ManualProductUpdater.updateManual for a configured manual and product inside a Single,
 * emitting its Boolean result.
 */
package di.providers

import app.manual3.ManualProductUpdater
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import javax.inject.Inject

class ManualUpdateTask @Inject constructor(private val manualUpdater: ManualProductUpdater) : BaseSingleUseCase<Boolean>() {

    /**
     * Read when the callable runs, so without configure the lateinit access throws and the Single
     * errors.
     */
    private lateinit var manual: Manual
    private lateinit var product: Product

    override fun buildSingle(): Single<Boolean> {
        return Single.fromCallable { manualUpdater.updateManual(manual, product) }
    }

    fun configure(manual: Manual, product: Product): ManualUpdateTask {
        this.manual = manual
        this.product = product
        return this
    }
}
