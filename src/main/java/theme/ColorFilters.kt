/*
 * Builds a new filter on each call from a matrix with zero saturation, which turns each pixel into
 * its luminance-weighted grey and leaves alpha as it is.
 */
package theme

import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

/**
 * Colour filters for images. The default tint greys an image out (no saturation), as the home
 * seat card does for a disconnected seat; clearColorFilter restores the colours.
 */
object ColorFilters {
    fun defaultTint(): ColorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}
