// Stands in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics (the crash reporting service, not served by the package registry): what it is given is only logged to Logcat, nothing is fetched or sent.
package com.google.firebase.crashlytics

import android.util.Log

/**
 * The app-wide crash reporter. Breadcrumb messages and caught exceptions go to Logcat under the
 * "Crashlytics" tag.
 */
class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"

        private val instance = FirebaseCrashlytics()

        /**
         * Works even when FirebaseApp was never initialized, whereas Firebase's getInstance throws
         * if the default app is not set up.
         */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
