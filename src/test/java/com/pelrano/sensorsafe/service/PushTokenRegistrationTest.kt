/*
 * Checks that onNewToken on MessagingService registers the phone for the signed-up user at the
 * GraphQL server that StandInApp runs. It does this by asking that server to unregister the same
 * token until the answer is true.
 */
package com.pelrano.sensorsafe.service

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StandInApp

/** A new push token of a signed-in user's phone is registered at the GraphQL server. */
@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrationTest {

    @Test
    fun aNewTokenRegistersTheDeviceForTheSignedInUser() {
        // use closes the StandInApp when the block ends, even if the wait fails.
        StandInApp().use { app ->
            app.signUp("ann@example.com")
            Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-1")

            // The stand-in removes a device only if this user registered it under that token.
            val unregister = """{"operationName":"UnregisterDevice","variables":{"firebaseToken":"fcm-token-1"}}"""
            app.await("the device registration") { app.post(unregister).contains("\"unregisterDevice\":true") }
        }
    }
}
