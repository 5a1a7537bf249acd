/*
 * Holds whether a looked-up product is compatible, together with its product info.
 */
package app.di.factories

import app.factories.ProductInfo

data class ProductCompatibilityResult(
        val isCompatible: Boolean,
        val product: ProductInfo
) {
    override fun toString() = "Result(isCompatible=$isCompatible, product=$product)"
}
