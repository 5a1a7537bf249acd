/*
 * Holds a clip's name, product info and an optional image URI.
 */
package app.action

import android.net.Uri
import app.factories.ProductInfo

data class SS2ClipInfo(
    val name: String,
    val productInfo: ProductInfo,
    val image: Uri?
)
