/*
 * Fetches and activates remote config, then decides whether this device needs an adjustment shown
 * as a web page. The fetch listener parses the config string under a fixed key into URL rules. It
 * builds device metadata from build fields plus MIUI and EMUI versions read through reflection,
 * and picks the first matching rule's URL with a client-name query parameter appended. A cancelled
 * or failed fetch, or no matching rule, resolves to no adjustment rather than an error.
 */
package app.di.core2

import android.content.Context
import android.net.Uri
import android.os.Build
import io.reactivex.Single
import com.pelrano.sensorsafe.data.parser.UserRequiredAdjustmentParser
import com.pelrano.sensorsafe.data.parser.UserRequiredAdjustmentParser.DeviceMetadata
import com.pelrano.sensorsafe.data.parser.UserRequiredAdjustmentParser.UrlRule
import com.ralnetra.sensorsafe.R
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.task.SingleTask
import timber.log.Timber
import javax.inject.Inject

class RequiredAdjustmentLoader @Inject constructor(
    private val context: Context,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val userRequiredAdjustmentParser: UserRequiredAdjustmentParser
) : SingleTask<RequiredAdjustmentLoader.AdjustmentResult>() {

    sealed class AdjustmentResult {
        object NoAdjustment : AdjustmentResult()
        data class Web(val url: String) : AdjustmentResult()
    }

    /**
     * Returns this instance unchanged; it takes no parameters.
     */
    fun withParams(): RequiredAdjustmentLoader = this

    override fun prepare(): Single<AdjustmentResult> {
        return Single.create<AdjustmentResult> { single ->
            fun handleFetchResult(task: Task<Boolean>) {
                // A cancelled fetch is checked first and counts as no adjustment, without logging.
                val result: AdjustmentResult = if (task.isCanceled) {
                    AdjustmentResult.NoAdjustment
                } else if (task.isSuccessful) {
                    // If building the URI throws, the error is recorded to Crashlytics and the URL
                    // is used without the parameter; an existing query keeps its parameters and
                    // gains client-name.
                    fun appendClientName(url: String): String = runCatching {
                        Uri.parse(url)
                            .buildUpon()
                            .appendQueryParameter(
                                "client-name",
                                context.getString(R.string.config_client_name)
                            )
                            .build()
                            .toString()
                    }.getOrElse { t ->
                        FirebaseCrashlytics.getInstance().recordException(t)

                        url
                    }

                    // Returns the url of the first rule matching this device, if any
                    fun findMatchingUrl(rules: List<UrlRule>): String? = run {
                        val manufacturer = Build.MANUFACTURER
                        val model = Build.MODEL
                        val releaseOs = Build.VERSION.RELEASE
                        // Reflection failures give empty strings here instead of failing the
                        // lookup.
                        val miuiVersion = readMiuiVersion()
                        val emuiVersion = readEmuiVersion()

                        val metadata = DeviceMetadata(
                            manufacturer,
                            model,
                            releaseOs,
                            miuiVersion,
                            emuiVersion
                        )

                        // Rule order matters: the first match wins and later matching rules are
                        // ignored.
                        rules
                            .find { rule -> rule.match(metadata) }
                            ?.url
                    }

                    // Reads the value activated by this fetch for the fixed key.
                    val results = firebaseRemoteConfig.getString(USER_REQUIRED_ADJUSTMENT_KEY)
                    val matchingUrl = findMatchingUrl(userRequiredAdjustmentParser.parse(results))

                    matchingUrl
                        ?.let { url ->
                            val urlWithClientName = appendClientName(url)

                            AdjustmentResult.Web(urlWithClientName)
                        } ?: AdjustmentResult.NoAdjustment
                } else {
                    // A failed fetch is logged at debug level only, and the flow continues with no
                    // adjustment.
                    Timber.d(task.exception)

                    AdjustmentResult.NoAdjustment
                }

                // Emits exactly one result; it is dropped if the subscriber has already disposed.
                single.onSuccess(result)
            }

            // The result is emitted from the completion listener; no cancellable is set, so
            // disposing the Single leaves the fetch running.
            firebaseRemoteConfig
                .fetchAndActivate()
                .addOnCompleteListener { task -> handleFetchResult(task) }
        }
    }

    /**
     * SystemProperties is reached through reflection. Any exception, such as a missing class or a
     * failed cast, is logged and yields an empty string.
     */
    private fun readMiuiVersion(): String = kotlin.runCatching {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, "ro.miui.ui.version.name") as String
    }.getOrElse { t ->
        Timber.e(t)

        ""
    }

    /**
     * Example: a reported "EmotionUI_9.1.0" becomes "9.1.0"; a value without the prefix is
     * returned unchanged.
     */
    private fun readEmuiVersion(): String = kotlin.runCatching {
        // Drops the 10-character "EmotionUI_" prefix from the reported version
        (Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, "ro.build.version.emui") as String)
            .run { takeIf { it.contains("EmotionUI_") }?.substring(10) ?: this }
    }.getOrElse { t ->
        Timber.e(t)

        ""
    }

    private companion object {
        /**
         * Remote config key whose string value is handed to the parser as the list of rules.
         */
        const val USER_REQUIRED_ADJUSTMENT_KEY = "user_required_adjustment"
    }
}
