/*
 * Tokens are random UUIDs made on the calling thread, and every Task returned is already complete,
 * whereas Firebase's client gets tokens from its servers and completes the Task later.
 */
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

/**
 * A stand-in for Firebase Cloud Messaging's client (the real one needs Firebase's core, which is
 * not served; see README): this install's push token, made here and kept in the app's preferences
 * until it is deleted, so the next one is new. As the real client does, a new token is handed to
 * the app's messaging service (the service whose filter takes MESSAGING_EVENT), which passes it
 * to onNewToken.
 */
class FirebaseMessaging private constructor(private val context: Context) {
    private val preferences = context.getSharedPreferences("standin-fcm", Context.MODE_PRIVATE)

    val token: Task<String>
        get() = Tasks.forResult(preferences.getString(TOKEN, null) ?: newToken())

    fun deleteToken(): Task<Void> {
        preferences.edit().remove(TOKEN).apply()
        return Tasks.forResult(null)
    }

    private fun newToken(): String {
        val token = UUID.randomUUID().toString()
        preferences.edit().putString(TOKEN, token).apply()
        context.packageManager.queryIntentServices(Intent(MESSAGING_EVENT).setPackage(context.packageName), 0)
            .firstOrNull()?.serviceInfo?.let { service ->
                context.startService(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(service.packageName, service.name)
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token))
            }
        return token
    }

    companion object {
        private const val TOKEN = "token"
        private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}
