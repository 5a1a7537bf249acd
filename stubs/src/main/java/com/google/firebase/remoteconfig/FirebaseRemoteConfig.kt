// Stands in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served by the package registry): the values are the in-app defaults (setDefaultsAsync) plus any set with setValue; fetch and activate complete at once, nothing is contacted.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Remote Config values by key. A fetched value (setValue) is used once activated; without one the
 * default applies; an unknown key reads as "" and false, as in the real client.
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val fetched = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    @Synchronized
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Puts a value as if it had come from the server; it applies after the next activate. */
    @Synchronized
    fun setValue(key: String, value: String) {
        fetched[key] = value
    }

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    @Synchronized
    fun activate(): Task<Boolean> {
        val changed = active != fetched
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> = activate()

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    @Synchronized
    fun getBoolean(key: String): Boolean = getString(key).let { it == "true" || it == "1" }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
