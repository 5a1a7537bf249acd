package com.google.firebase.messaging

import android.os.Bundle

/**
 * A stand-in for Firebase Cloud Messaging's push message: its data pairs, and the notification
 * part when the message carries one (keys `gcm.n.body`, `gcm.n.click_action`, as FCM sends them).
 */
class RemoteMessage(private val bundle: Bundle) {

    /**
     * Keeps from, message_type and collapse_key, which the real client drops along with non-string
     * values.
     */
    val data: Map<String, String>
        get() = bundle.keySet().filter { !it.startsWith("gcm.") && !it.startsWith("google.") }.associateWith { bundle.getString(it).orEmpty() }

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.n.body")) Notification(bundle.getString("gcm.n.body"), bundle.getString("gcm.n.click_action")) else null

    class Notification(val body: String?, val clickAction: String?)

    class Builder(to: String) {
        private val bundle = Bundle().apply { putString("google.to", to) }

        fun addData(key: String, value: String?) = apply { bundle.putString(key, value) }

        fun build() = RemoteMessage(bundle)
    }
}
