/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged, may raise a local
 * forgotten-kid notification, and may be turned into an app broadcast. A new token is stored and,
 * when a user is signed in, the device is registered through DeviceRegistrar. Injection happens in
 * onCreate, before any callback reads the fields, and registration subscriptions are held in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.pelrano.sensorsafe.service

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import app.bluetooth.ForgottenKidNotifier
import user.CareeUserManager
import app.device.registration.DeviceRegistrar
import app.extensions.notifyIfPermitted
import io.reactivex.rxkotlin.plusAssign
import app.notification2.RemoteMessageParser
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.response.RegisterDeviceResponse
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var careeUserManager: CareeUserManager

    @Inject
    lateinit var forgottenKidFamilyNotificationFactory: ForgottenKidNotifier

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var tokenStore: DeviceRegistrar

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        App.applicationComponent.injectMessagingService(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Each log call is guarded by treeCount, so its string is only built when a Timber tree is
        // planted. The null Throwable picks the d overload that takes a throwable.
        if (Timber.treeCount() > 0) {
            Timber.d(null as Throwable?, "Firebase message received with body: ${message.notification?.body.toString()}")
        }

        if (Timber.treeCount() > 0) {
            Timber.d(null as Throwable?, "Firebase message received with data: ${message.data}")
        }

        if (Timber.treeCount() > 0) {
            Timber.d(null as Throwable?, "Firebase message received with type: ${RemoteMessageParser.getMessageType(message)}")
        }

        if (Timber.treeCount() > 0) {
            Timber.d(null as Throwable?, "Firebase message received with clickAction: ${message.notification?.clickAction.toString()}")
        }

        val messageType = RemoteMessageParser.getMessageType(message)

        // Only the FAMILY_NOTIFIED type posts a notification, under the FORGOTTEN_KID_FAMILY id
        // and only when notifyIfPermitted allows it. Any message type can still produce the
        // broadcast below.
        if ("FAMILY_NOTIFIED" == messageType) {
            notificationManagerCompat.notifyIfPermitted(this, AlertCode.FORGOTTEN_KID_FAMILY.code, forgottenKidFamilyNotificationFactory.buildNotification())
        }

        // When buildMessageIntent returns null, nothing is broadcast; otherwise the intent is sent
        // through the application context.
        RemoteMessageParser.buildMessageIntent(message)?.also {
            applicationContext.sendBroadcast(it)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is saved before the user check, so it is kept even when no one is signed in
        // and registration is skipped.
        tokenStore.saveFirebaseToken(token)

        if (Timber.treeCount() > 0) {
            Timber.d(null as Throwable?, "New Firebase (FCM) token stored")
        }

        // With no current user the method returns here, and no registration request is made.
        careeUserManager.getCurrentUser() ?: return

        disposables.plusAssign(
            tokenStore.registerDevice()
                .subscribe(
                    Consumer<RegisterDeviceResponse>(::onRegisterDeviceResponse),
                    Consumer<Throwable>(Timber::e)
                )
        )
    }

    /**
     * A successful registration needs no handling; errors are logged by Timber.e in onNewToken.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onRegisterDeviceResponse(response: RegisterDeviceResponse?) {
        // do nothing
    }
}
