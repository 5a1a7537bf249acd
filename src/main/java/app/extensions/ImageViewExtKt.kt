package app.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import theme.ColorFilters
import image.CircleTransformation

/**
 * Create and setup a request with [picasso]
 *
 * @param picasso: The instance of [Picasso] that will be used to load the image
 * @param uri: The uri of the image to be loaded
 * @param scaleType: (nullable) The scale [ImageView.ScaleType] to be used
 * @param transformation: (nullable) A transformation to be applied on the image load
 * @param placeholder: (nullable) A placeholder to be displayed while the image is loading
 * @param error: (nullable) An error placeholder to be displayed in case the image fails to load
 */
fun ImageView.loadInto(
    picasso: Picasso,
    uri: String,
    scaleType: ImageView.ScaleType? = null,
    transformation: CircleTransformation? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null
) {
    // set the scale type unless
    // it's unspecified
    if (scaleType != null) {
        // Leaving the view's current scale type untouched when none is given lets a scale type set
        // in the layout survive this call.
        setScaleType(scaleType)
    }

    // The request is built in order and only started by into(), so every option added in the apply
    // block takes effect before loading begins.
    picasso.load(uri)
        .centerInside()
        .fit()
        .apply {
            // add a placeholder
            // in case one is provided
            if (placeholder != null) {
                placeholder(placeholder)
            }

            // add an error placeholder
            // in case one is provided
            if (error != null) {
                error(error)
            }

            // apply transformation if one is provided
            if (transformation != null) {
                transform(transformation)
            }

            // and finally, set the view
            into(this@loadInto)
        }
}

/**
 * Returns the same view through apply, so the call can be chained; any earlier color filter on the
 * view is replaced.
 */
fun ImageView.applyDefaultTint() = apply {
    colorFilter = ColorFilters.defaultTint()
}
