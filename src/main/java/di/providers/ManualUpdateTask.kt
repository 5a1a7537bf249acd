package di.providers

import app.manual3.ManualProductUpdater
import app.rx.BaseSingleUseCase
import cg.a0_2
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import javax.inject.Inject

class ManualUpdateTask @Inject constructor(private val manualUpdater: ManualProductUpdater) : BaseSingleUseCase<Boolean>() {

    /**
     * Both fields must be set through configure before execution, or reading them throws.
     */
    private lateinit var manual: Manual
    private lateinit var product: Product

    override fun buildSingle(): a0_2<Boolean> {
        // Emits whatever Boolean updateManual returns for this manual and product pair.
        return a0_2.z { manualUpdater.updateManual(manual, product) }
    }

    fun configure(manual: Manual, product: Product): ManualUpdateTask {
        this.manual = manual
        this.product = product
        return this
    }
}
