// Stands in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served by the package registry): a fetch reads the values the Remote Config server would serve from a data file kept with the stand-ins (standin/remote-config.json, or the file the setting sensorsafe.remoteConfig names), plus any set with setValue; the in-app defaults (setDefaultsAsync) apply to keys without one. Fetch and activate complete at once; nothing is contacted.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.io.File

/**
 * Remote Config values by key. A fetched value is used once activated; without one the default
 * applies; an unknown key reads as "" and false, as in the real client.
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val set = mutableMapOf<String, String>()
    private val fetched = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    @Synchronized
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Puts a value as if it had come from the server; it applies after the next fetch and activate. */
    @Synchronized
    fun setValue(key: String, value: String) {
        set[key] = value
    }

    @Synchronized
    fun fetch(): Task<Void?> {
        // Re-read every time; the real fetch() keeps its cached values for the minimum fetch
        // interval, 12 hours by default.
        fetched.clear()
        fetched.putAll(served())
        fetched.putAll(set)
        return Tasks.forResult(null)
    }

    @Synchronized
    fun activate(): Task<Boolean> {
        // True only when values differ; the real client says true for any unactivated fetch, equal
        // values or not.
        val changed = active != fetched
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    /** Forgets the defaults and every fetched, activated and set value. */
    @Synchronized
    fun reset(): Task<Void?> {
        listOf(defaults, set, fetched, active).forEach { it.clear() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    /**
     * Only "true" and "1" count here; the real client also accepts t, yes, y and on, in any case.
     */
    @Synchronized
    fun getBoolean(key: String): Boolean = getString(key).let { it == "true" || it == "1" }

    /** The data file's values: a JSON object by key; a value that is not a string is served as its JSON text. */
    private fun served(): Map<String, String> {
        val text = System.getProperty(FILE_PROPERTY)?.let { File(it).readText() }
            ?: javaClass.getResourceAsStream("/standin/remote-config.json")!!.bufferedReader().use { it.readText() }
        return JsonParser.parseString(text).asJsonObject.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive) value.asString else value.toString()
        }
    }

    companion object {
        /** The setting naming another values file for a run. */
        const val FILE_PROPERTY = "sensorsafe.remoteConfig"

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
