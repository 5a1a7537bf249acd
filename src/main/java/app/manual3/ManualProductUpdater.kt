/*
 * Brings one stored Manual in line with a fetched Product. updateManual first passes the manual
 * and each of the product's four assets to their updaters. It then builds a fresh Manual from the
 * stored id and slug, the product's plain fields and the asset each updater returns, and writes it
 * only when it differs from the stored one. The result reports whether a write happened.
 */
package app.manual3

import app.database2.DatabaseProvider
import app.di.data.FaqUpdater
import app.di.data.MainImageUpdater
import app.di.data.ManualUpdater
import app.di.data.VideoUpdater
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import javax.inject.Inject

class ManualProductUpdater @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider,
    private val manualManualUpdateChecker: ManualUpdater,
    private val manualFaqUpdateChecker: FaqUpdater,
    private val manualMainImageUpdateChecker: MainImageUpdater,
    private val manualVideoUpdateChecker: VideoUpdater
) {
    /**
     * Set when saveIfChanged writes and not cleared by any method here, so it stays true for later
     * updateManual calls on this instance.
     */
    private var changed = false

    private fun saveIfChanged(
        manual: Manual,
        product: Product
    ) {
        // The slug comes from the stored manual, which ManualSynchronizer only pairs with a
        // product of the same slug; the four assets come from the updaters' getters.
        val copy = Manual(
            id = manual.id,
            product = Product(
                slug = manual.product.slug,
                name = product.name,
                mainImage = manualMainImageUpdateChecker.getMainImage(),
                promotionDescription = product.promotionDescription,
                sensorsafeCompatible = product.sensorsafeCompatible,
                eshopUrl = product.eshopUrl,
                manual = manualManualUpdateChecker.getManual(),
                video = manualVideoUpdateChecker.getVideo(),
                faq = manualFaqUpdateChecker.getFaq(),
                productLine = product.productLine,
                vendor = product.vendor,
                availableInCountryCodes = product.availableInCountryCodes
            )
        )
        // Compared with equals, so an unchanged product with unchanged assets causes no database
        // write.
        if (copy != manual) {
            sensorSafeDatabase.database.manualDao().updateManual(copy)
            changed = true
        }
    }

    private fun updateAssets(
        manual: Manual,
        product: Product
    ) {
        manualManualUpdateChecker.update(manual, product.manual)
        manualFaqUpdateChecker.update(manual, product.faq)
        manualMainImageUpdateChecker.update(manual, product.mainImage)
        manualVideoUpdateChecker.update(manual, product.video)
    }

    fun updateManual(
        manual: Manual,
        product: Product
    ): Boolean {
        // Must run before saveIfChanged, whose getters are read only after each updater's update
        // has processed this product.
        updateAssets(manual, product)
        saveIfChanged(manual, product)
        return changed
    }
}
