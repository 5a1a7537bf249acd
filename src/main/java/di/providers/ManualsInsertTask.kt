/*
 * Stores a list of products as new Manual rows through the manual DAO inside a Single that emits
 * Unit once the insert returns.
 */
package di.providers

import app.database2.DatabaseProvider
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import javax.inject.Inject

class ManualsInsertTask @Inject constructor(private val sensorSafeDatabase: DatabaseProvider) : BaseSingleUseCase<Unit>() {

    private lateinit var products: List<Product>

    override fun buildSingle(): Single<Unit> {
        return Single.fromCallable {
            // Each product becomes one Manual with its other fields at their defaults.
            sensorSafeDatabase.database.manualDao().insertManuals(products.map { Manual(product = it) })
            Unit
        }
    }

    fun setProducts(products: List<Product>): ManualsInsertTask {
        this.products = products
        return this
    }
}
