/*
 * Wraps the callback-based cancelInvitation call on CareeUserManager in a Completable that
 * completes when the returned invitation id is non-empty and errors otherwise. Call
 * setInvitationId before subscribing, because the lateinit id is read only when a subscription
 * runs the create block.
 */
package app.inject.screen

import app.callbacks.VendorListListener
import io.reactivex.Completable
import graphql.CancelInvitationMutation
import javax.inject.Inject
import app.rx.BaseObservableUseCase
import user.CareeUserManager

class CancelFamilyInvitationTask @Inject constructor(
    private val careeUserManager: CareeUserManager
) : BaseObservableUseCase() {

    private lateinit var invitationId: String

    override fun buildObservable2(): Completable = Completable.create { emitter ->
        careeUserManager.cancelInvitation(invitationId, object : VendorListListener {
            override fun onSuccess(data: CancelInvitationMutation.CancelInvitationData) {
                // An empty id in an otherwise successful response is treated as a failed
                // cancellation.
                if (data.cancelInvitation.id.isNotEmpty()) {
                    // Signals only while the subscriber is still attached, so a disposed
                    // subscription gets no late completion or error.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("Family member invitation canceling request failed"))
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }
        })
    }

    fun setInvitationId(invitationId: String): CancelFamilyInvitationTask {
        this.invitationId = invitationId
        return this
    }
}
