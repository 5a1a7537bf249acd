/*
 * Reads the app's own package info with its providers and creates each declared provider class
 * through Robolectric, handing it the manifest's ProviderInfo as the system would.
 */
package testsupport

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Android creates the content providers the app's manifest declares (its own and the libraries'
 * entries: Picasso's, androidx.startup's) when the app's process starts; Robolectric does not. This
 * creates them from the manifest as the system would, so a provider missing there is missing here.
 */
object ManifestProviders {
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        // GET_META_DATA brings each provider's meta-data entries along. providers is null when
        // none are declared, and orEmpty then creates nothing. Class.forName throws for a declared
        // class absent from the classpath.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty().forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
    }
}
