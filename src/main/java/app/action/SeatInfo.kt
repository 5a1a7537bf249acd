/*
 * Display and product details for one seat; the car description and image may be null.
 */
package app.action

import android.net.Uri
import app.factories.ProductInfo

data class SeatInfo(val seatName: String,
                    val carDescription: String?,
                    val seatDeviceType: CalraZoType,
                    val productInfo: ProductInfo,
                    val image: Uri?)
