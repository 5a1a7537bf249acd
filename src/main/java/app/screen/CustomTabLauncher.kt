package app.screen

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import resources.ResourceProvider
import com.pelrano.sensorsafe.tools.taste.injection.annotation.ActivityContext
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import okhttp3.HttpUrl

/**
 * Opens links in a Custom Tab with a white toolbar and the page title shown, launched from the
 * screen's own context.
 */
class CustomTabLauncher @Inject constructor(
    @param:ActivityContext private val context: Context,
    private val res: ResourceProvider
) {

    fun openUrl(url: HttpUrl?) {
        // A null argument opens nothing; otherwise its toString() is parsed as the URI.
        url?.let {
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(res.getColor(R.color.white))
                        .build()
                ).setShowTitle(true)
                .build()
                .launchUrl(
                    context,
                    Uri.parse(it.toString())
                )
        }
    }
}
