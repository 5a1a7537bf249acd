/*
 * Holds one Context and forwards each lookup to it, its Resources or ContextCompat, so results
 * follow that Context's configuration and theme. Missing ids surface as the framework's
 * Resources.NotFoundException.
 */
package resources

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resolves the app's strings, colours, drawables, dimensions and integers from a Context, so
 * presenters, parsers and views need no Resources of their own.
 */
class ResourceProvider(private val context: Context) {

    /**
     * Gives direct access for lookups not wrapped here, such as plurals or raw resources.
     */
    fun getResources(): Resources = context.resources

    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

    /**
     * Formats the string with the given arguments, like Context.getString(id, args).
     */
    fun string(@StringRes stringRes: Int, vararg formatArgs: Any): String =
        context.getString(stringRes, *formatArgs)

    /**
     * Returns the packed ARGB value, resolved through the theme where the platform supports it,
     * not the resource id.
     */
    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Same as getColor, for the `res[R.color.x]` form.
     */
    @ColorInt
    operator fun get(@ColorRes colorRes: Int): Int = getColor(colorRes)

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)

    /**
     * Converts to whole pixels for the current density by rounding, and a non-zero size never
     * becomes 0; for example 1.5dp at density 2 gives 3.
     */
    fun getDimensionPixelSize(@DimenRes dimenRes: Int): Int =
        context.resources.getDimensionPixelSize(dimenRes)

    fun getInteger(@IntegerRes integerRes: Int): Int = context.resources.getInteger(integerRes)
}
