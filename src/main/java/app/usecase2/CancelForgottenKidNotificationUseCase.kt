/*
 * Cancels the posted notification identified by the FORGOTTEN_KID alert code. The cancel call is
 * deferred until the Completable returned by prepare is subscribed, and self returns this same
 * instance.
 */
package app.usecase2

import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import io.reactivex.Completable
import app.task.CompletableTask
import javax.inject.Inject

class CancelForgottenKidNotificationUseCase @Inject constructor(private val notificationManagerCompat: NotificationManagerCompat) : CompletableTask() {

    override fun prepare(): Completable = Completable.fromAction(::cancelForgottenKidNotification)

    private fun cancelForgottenKidNotification() {
        notificationManagerCompat.cancel(AlertCode.FORGOTTEN_KID.code)
    }

    fun self(): CancelForgottenKidNotificationUseCase = this

}
