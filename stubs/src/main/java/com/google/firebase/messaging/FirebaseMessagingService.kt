/*
 * Only new-token intents are handled; nothing here ever calls onMessageReceived, while Firebase's
 * service delivers incoming pushes to it.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.Executors

/**
 * A stand-in for Firebase Cloud Messaging's service base class: the app's service receives its
 * push messages and new tokens through these two calls. A new token comes as the intent the
 * messaging client starts the service with; as in the real class, it is handled off the main
 * thread, and the service stops itself once it has been handled.
 */
open class FirebaseMessagingService : Service() {
    private val executor = Executors.newSingleThreadExecutor()

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        executor.execute {
            if (intent?.action == ACTION_NEW_TOKEN) intent.getStringExtra(EXTRA_TOKEN)?.let(::onNewToken)
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        internal const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        internal const val EXTRA_TOKEN = "token"
    }
}
