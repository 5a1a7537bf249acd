// Stands in for Firebase's com.google.firebase.FirebaseApp (firebase-common, not served by the package registry): it keeps the app's Firebase options, read from the plain string resources google_app_id, gcm_defaultSenderId, google_api_key and project_id; nothing is contacted.
package com.google.firebase

import android.content.Context
import android.util.Log

/**
 * The default Firebase app of the process. initializeApp reads the options from the app's string
 * resources; without them it logs and returns null, as the real one does.
 */
class FirebaseApp private constructor(val applicationContext: Context, val options: Options) {

    data class Options(val applicationId: String, val gcmSenderId: String?, val apiKey: String?, val projectId: String?)

    companion object {
        private const val TAG = "FirebaseApp"
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? {
            // One default app per process, as in the real one; a test run makes a new Application
            // for each test, and each gets its own.
            defaultApp?.takeIf { it.applicationContext === context.applicationContext }?.let { return it }
            val appId = readString(context, "google_app_id")
            if (appId == null) {
                Log.i(TAG, "Default FirebaseApp failed to initialize because no default options were found.")
                return null
            }
            val options = Options(
                appId,
                readString(context, "gcm_defaultSenderId"),
                readString(context, "google_api_key"),
                readString(context, "project_id")
            )
            return FirebaseApp(context.applicationContext, options).also { defaultApp = it }
        }

        /**
         * Throws until initializeApp has run in this process. Firebase's own library initializes
         * the default app at process start through its FirebaseInitProvider, which this stub
         * lacks.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp =
            defaultApp ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")

        private fun readString(context: Context, name: String): String? {
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            return if (id == 0) null else context.getString(id).takeIf { it.isNotEmpty() }
        }
    }
}
