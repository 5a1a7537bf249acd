/*
 * StringProvider that resolves string resource IDs through the given Android Resources.
 */
package app.support

import android.content.res.Resources

class ResourceStringProvider(private val resources: Resources) : StringProvider {

    override fun getString(stringRes: Int): String = resources.getString(stringRes)

}
