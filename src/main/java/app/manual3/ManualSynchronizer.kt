/*
 * Reconciles all stored manuals against a product list by slug. Matching manuals are refreshed
 * through ManualProductUpdater, products without a manual get a new one inserted, and stored
 * manuals whose slug no product has are deleted. For example, stored a and b with products a and c
 * updates a, inserts c and deletes b.
 */
package app.manual3

import app.database2.DatabaseProvider
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import javax.inject.Inject

class ManualSynchronizer @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider,
    private val manualUpdater: ManualProductUpdater
) {
    private var changed = false

    private fun insertManual(manual: Manual) {
        sensorSafeDatabase.database.manualDao().insertManual(manual)
        changed = true
    }

    private fun removeMissingManuals(
        manuals: List<Manual>,
        products: List<Product>
    ) {
        manuals.forEach {
            val product = products.find { product ->
                product.slug == it.product.slug
            }
            if (product == null) {
                removeManual(it)
            }
        }
    }

    private fun removeManual(manual: Manual) {
        sensorSafeDatabase.database.manualDao().deleteManual(manual)
        changed = true
    }

    fun syncManuals(products: List<Product>): Boolean {
        val localManuals = sensorSafeDatabase.database.manualDao().getManuals()
        products.forEach { product ->
            val manual = localManuals.find { it.product.slug == product.slug }
            if (manual != null) {
                // updateManual sits on the left so it still runs when changed is already true.
                changed = manualUpdater.updateManual(manual, product) || changed
            } else {
                insertManual(Manual(product = product))
            }
        }
        // Uses the list read before any insert, so new manuals are never removal candidates; an
        // empty product list deletes every stored manual.
        removeMissingManuals(localManuals, products)
        return changed
    }
}
