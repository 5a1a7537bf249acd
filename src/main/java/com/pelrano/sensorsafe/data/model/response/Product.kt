/*
 * Describes one product with its main image, optional documents, vendor, shop link and
 * compatibility flag; only placement has a default, so every other field must be passed when
 * building one.
 */
package com.pelrano.sensorsafe.data.model.response

data class Product(
    val slug: String,
    val name: String,
    val mainImage: ProductImage,
    val manual: ProductDocument?,
    val faq: ProductDocument?,
    val placement: ProductDocument? = null,
    val video: ProductDocument?,
    val vendor: Vendor?,
    val promotionDescription: String?,
    val eshopUrl: String?,
    val productLine: String?,
    val sensorsafeCompatible: Boolean?,
    val availableInCountryCodes: List<String>,
){
    companion object{
        /**
         * EMPTY fills both required strings and every image URL with empty strings, sets each
         * nullable field to null and gives no country codes.
         */
        val EMPTY = Product(
            "",
            "",
            ProductImage("","","","","","",),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            listOf()
        )
    }
}
