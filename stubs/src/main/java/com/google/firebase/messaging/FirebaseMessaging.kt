package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

/**
 * A stand-in for Firebase Cloud Messaging's client (the real one needs Firebase's core, which is
 * not served; see README): this install's push token, made here and kept in the app's preferences
 * until it is deleted, so the next one is new.
 */
class FirebaseMessaging private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("standin-fcm", Context.MODE_PRIVATE)

    val token: Task<String>
        get() = Tasks.forResult(preferences.getString(TOKEN, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(TOKEN, it).apply() })

    fun deleteToken(): Task<Void> {
        preferences.edit().remove(TOKEN).apply()
        return Tasks.forResult(null)
    }

    companion object {
        private const val TOKEN = "token"

        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}
