/*
 * Lets a background task run an Apollo call synchronously. The call is enqueued, and the thread
 * then blocks on a semaphore until the callback stores a Result and releases a permit. A response
 * with data becomes a success. GraphQL errors become ApiApolloException only when exactly one
 * error carries a "type" custom attribute, and otherwise ApiUnknownException. Transport failures
 * wrap the ApolloException.
 */
package app.support

import app.callbacks.CallbackBase
import apierror.ApiApolloError
import com.apollographql.apollo.exception.ApolloException
import com.ralnetra.accountsdk.exception.ApiApolloException
import com.ralnetra.accountsdk.exception.ApiUnknownException
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response

abstract class BlockingApiTask<C : CallbackBase, S, D> : BackgroundTask<C, S, D>() {

    @Throws(ApiUnknownException::class, InterruptedException::class)
    fun executeBlocking(call: ApolloCall<S>): Result<S> {
        // Zero permits, so acquire blocks until one of the callback methods releases.
        val semaphore = Semaphore(0)
        val holder = Ref.ObjectRef<Result<S>>()

        call.enqueue(BlockingCallback(holder, semaphore))

        // Waits until the callback has stored a result.
        semaphore.acquire()
        // Throws ApiUnknownException if the callback released without storing a result.
        return holder.element ?: throw ApiUnknownException()
    }

    private class BlockingCallback<S>(
        private val holder: Ref.ObjectRef<Result<S>>,
        private val semaphore: Semaphore
    ) : ApolloCall.Callback<S>() {

        override fun onFailure(e: ApolloException) {
            holder.element = Result(e)
            semaphore.release()
        }

        override fun onResponse(response: Response<S>) {

            holder.element = when {
                // Data wins: a response that has both data and errors counts as a success.
                response.data() != null -> Result(response.data()!!)
                response.hasErrors() -> {
                    val apiError = response.errors()?.filter {
                        it.customAttributes().containsKey("type")
                    }
                    // For example, two errors with "type", or none, both give ApiUnknownException
                    // rather than picking one error.
                    if (apiError != null && apiError.size == 1) {
                        Result(
                            ApiApolloException(
                                ApiApolloError(
                                    apiError[0].customAttributes()["type"].toString(),
                                    apiError[0]
                                )
                            )
                        )
                    } else {
                        Result(ApiUnknownException())
                    }
                }
                else -> {
                    Result(ApiUnknownException())
                }
            }

            semaphore.release()
        }
    }
}
