package app.startup

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.task.SingleTask
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrandAppChecker @Inject constructor(private val context: Context) : SingleTask<Boolean>() {

    private val packageManager: PackageManager = context.packageManager

    private val flags = 0L

    private fun buildBrandAppIds(): List<String> {
        val applicationId = "com.ralnetra.sensorsafe"
        // Picks the first brand that occurs in the app id; the app id contains "ralnetra", so that
        // is the part swapped out for each brand.
        val commonBrandPart = brands.firstOrNull { it in applicationId }

        if (commonBrandPart == null) {
            Timber.e("Cannot find where is brand part in appId. AppId: \"$applicationId\", PossibleBrands: ${brands.joinToString()}")
            // With no brand part found no ids are checked, so the check later reports false.
            return emptyList()
        }

        // Yields one id per brand, the own app included, e.g. "com.ralnetra.sensorsafe" and
        // "com.evenflo.sensorsafe".
        return brands.map { applicationId.replace(commonBrandPart, it) }
    }

    private fun countInstalledBrandApps(): Int {
        return buildBrandAppIds().map { appId ->
            try {
                // From Android 13 the int flags overload is deprecated in favour of
                // PackageInfoFlags; both branches ask for the same flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(appId, PackageManager.PackageInfoFlags.of(flags))
                } else {
                    packageManager.getPackageInfo(appId, flags.toInt())
                }
                1
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e, "Application with provided app id was not found")
                0
            }
        }.sum()
    }

    private fun emitInstalledCheck(singleEmitter: SingleEmitter<Boolean>) {
        val installedApps = countInstalledBrandApps()

        /* The own app is counted too, so at least 2 means
           that an app of another brand is installed as well */
        singleEmitter.onSuccess(installedApps >= 2)
    }

    /**
     * The count runs when the Single is subscribed, not when the task is prepared.
     */
    override fun prepare(): Single<Boolean> {
        return Single.create { singleEmitter: SingleEmitter<Boolean> -> emitInstalledCheck(singleEmitter) }
    }

    companion object {

        private val brands = listOf("ralnetra", "evenflo")
    }
}
