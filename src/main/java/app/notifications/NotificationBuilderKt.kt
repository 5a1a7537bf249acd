/*
 * Gives a notification builder the branded small icon and a large icon made from a drawable
 * resource. The drawable is resolved under the main theme, so theme attributes inside it resolve
 * correctly.
 */
package app.notifications

import android.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.ralnetra.sensorsafe.R

fun NotificationCompat.Builder.setBrandedIcon(largeIconRes: Int) = apply {
    // Ensure correct theme is applied when resolving resources
    val theme = ContextThemeWrapper(this.mContext, R.style.Theme_Main).theme
    val bitmap = ResourcesCompat.getDrawable(this.mContext.resources, largeIconRes, theme)
        ?.toBitmap()

    // When the drawable lookup gives null, require throws IllegalArgumentException before either
    // icon is set.
    require(bitmap != null)

    setSmallIcon(R.drawable.ic_notification_branded)
    setLargeIcon(bitmap)
}
