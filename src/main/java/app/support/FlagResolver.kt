/*
 * Maps an ISO code to a drawable named flag_ plus the lowercased code, falling back to
 * flag_unknown when the code is empty or no such drawable exists.
 */
package app.support

import android.content.Context
import android.text.TextUtils
import java.util.Locale

object FlagResolver {

    fun getFlagResource(context: Context, isoCode: String): Int =
        if (TextUtils.isEmpty(isoCode)) findDrawableId(context, "flag_unknown")
        else {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "DE" always
            // becomes flag_de.
            val drawableId = findDrawableId(context, "flag_" + isoCode.lowercase(Locale.ROOT))
            // getIdentifier returns 0 when no resource has that name.
            if (drawableId == 0) findDrawableId(context, "flag_unknown") else drawableId
        }

    private fun findDrawableId(context: Context, drawableName: String): Int =
        context.resources.getIdentifier(drawableName, "drawable", context.packageName)
}
