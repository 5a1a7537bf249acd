/*
 * Polls FeedbackManager.shouldShowFeedback every five seconds, with the first check five seconds
 * after subscribing. It drops false results and emits a single true, then completes.
 */
package app.factory.domain

import app.di.core.FeedbackManager
import app.task.FlowableTask
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackPromptDelay @Inject constructor(private val feedbackStore: FeedbackManager) : FlowableTask<Boolean>() {
    override fun prepare(): Flowable<Boolean> {
        return Flowable
                .interval(5, TimeUnit.SECONDS)
                .map { feedbackStore.shouldShowFeedback() }
                .filter { it }
                .take(1)
    }
}
