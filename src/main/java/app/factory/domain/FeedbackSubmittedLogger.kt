/*
 * Wraps FeedbackManager.onRatingSubmitted in a Completable, so the call runs on each subscription
 * to the use case rather than at construction.
 */
package app.factory.domain

import app.di.core.FeedbackManager
import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackSubmittedLogger @Inject constructor(private val feedbackStore: FeedbackManager) : BaseObservableUseCase() {
    override fun buildObservable2() =
            Completable.fromCallable {
                feedbackStore.onRatingSubmitted()
            }
}
