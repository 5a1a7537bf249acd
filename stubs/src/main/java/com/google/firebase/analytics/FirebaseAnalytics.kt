// Stands in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served by the package registry): logged events are written to Logcat and kept in memory; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    private val events = mutableListOf<Pair<String, Bundle?>>()

    /** The events logged so far in this process, oldest first. */
    val loggedEvents: List<Pair<String, Bundle?>>
        @Synchronized get() = events.toList()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
        Log.i(TAG, "event $name ${params ?: ""}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /**
         * Ignores the context, which Firebase's getInstance uses to set itself up on its first
         * call.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
