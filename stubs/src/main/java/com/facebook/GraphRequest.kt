// Part of the Facebook SDK stand-in (see FacebookSdk.kt): a Graph API request for the signed-in
// Facebook user's profile (/me), sent to sensorsafe.facebookGraphUrl.
package com.facebook

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val path: String,
    private val callback: GraphJSONObjectCallback?
) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Sends the request on a background thread; the callback runs on the main thread, as the SDK's does. */
    fun executeAsync() {
        Thread({
            // Any network or read failure gives a null body, so the callback gets a null object
            // and a GraphResponse with no raw text. Facebook's SDK reports a FacebookRequestError
            // on the response instead.
            val raw = runCatching { get() }.getOrNull()
            val json = raw?.let { runCatching { JSONObject(it) }.getOrNull() }
            Handler(Looper.getMainLooper()).post { callback?.onCompleted(json, GraphResponse(raw)) }
        }, "facebook-graph").start()
    }

    private fun get(): String {
        val url = Uri.parse(FacebookSdk.graphUrl + path).buildUpon().apply {
            parameters.keySet().forEach { appendQueryParameter(it, parameters.getString(it)) }
            accessToken?.let { appendQueryParameter("access_token", it.token) }
        }.build().toString()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            return stream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, "me", callback)
    }
}
