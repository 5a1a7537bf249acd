/*
 * Passes the configured product list to ManualSynchronizer.syncManuals inside a Single and emits
 * the Boolean it returns.
 */
package di.providers

import app.manual3.ManualSynchronizer
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.response.Product
import javax.inject.Inject

class ProductsUpdateTask @Inject constructor(private val manualsUpdater: ManualSynchronizer) : BaseSingleUseCase<Boolean>() {

    /**
     * Must be set through setProducts before the callable runs, or the lateinit access makes the
     * Single error.
     */
    private lateinit var products: List<Product>

    override fun buildSingle(): Single<Boolean> {
        return Single.fromCallable { manualsUpdater.syncManuals(products) }
    }

    fun setProducts(products: List<Product>): ProductsUpdateTask {
        this.products = products
        return this
    }
}
