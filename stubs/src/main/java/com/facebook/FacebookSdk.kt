// A plain stand-in for the Facebook SDK's sign-in (com.facebook, see README): the calls the app makes.
// A sign-in service is not rebuilt here: the login hands out the access token the setting
// sensorsafe.facebookToken names (by default the stand-in account server's Facebook user's), and
// the Graph API's /me is asked of the host sensorsafe.facebookGraphUrl names (by default the
// stand-in account server on this machine).
package com.facebook

/** Always set up: the stand-in needs no Facebook application id. */
object FacebookSdk {
    const val GRAPH_URL_PROPERTY = "sensorsafe.facebookGraphUrl"
    const val TOKEN_PROPERTY = "sensorsafe.facebookToken"

    /**
     * Returns true even when nothing has set the SDK up, whereas Facebook's SDK returns false
     * until it has been initialized.
     */
    @JvmStatic
    fun isInitialized(): Boolean = true

    /** Where Graph requests go: the stand-in account server serves /me for its Facebook user. */
    internal val graphUrl: String
        get() = System.getProperty(GRAPH_URL_PROPERTY, "http://127.0.0.1:8081/").let { if (it.endsWith("/")) it else "$it/" }

    /** The access token a login hands out. */
    internal val loginToken: String
        get() = System.getProperty(TOKEN_PROPERTY, "standin-facebook-token")
}
