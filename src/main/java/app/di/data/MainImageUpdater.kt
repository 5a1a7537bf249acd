/*
 * Picks the product's main image: update keeps the stored image unless the given one has another
 * version hash, and getMainImage throws if called before any update.
 */
package app.di.data

import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.ProductImage
import javax.inject.Inject

class MainImageUpdater @Inject constructor() {

    private lateinit var mainImage: ProductImage

    fun update(manual: Manual, mainImage: ProductImage) {
        this.mainImage = manual.product.mainImage
        if (manual.product.mainImage.versionHash != mainImage.versionHash) {
            this.mainImage = mainImage
        }
    }

    fun getMainImage(): ProductImage {
        return mainImage
    }
}
