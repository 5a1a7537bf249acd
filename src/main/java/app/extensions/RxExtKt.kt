package app.extensions

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Add the disposable to [composite] when the stream is being
 * subscribed to and take it out of [composite] when the stream
 * is disposed.
 */
fun <T> Observable<T>.addToCompositeWhileSubscribed(
    composite: CompositeDisposable
): Observable<T> {
    // the reference to the
    // disposable at hand
    var me: Disposable? = null

    // and finally return the stream
    return doOnSubscribe { myDisposable ->
        // add it to the composite
        composite.addDisposable(myDisposable)

        // overrides previous reference
        // to the disposable
        me = myDisposable
    } /* and once the stream is disposed */
        .doFinally {
            // take the disposable out of
            // the composite
            me?.let(composite::delete)

            // remove this disposable
            me = null
        }
}

/**
 * Utility method to execute [onFirstAction] on the first emission of the stream
 */
fun <T> Observable<T>.onFirstEmission(
    onFirstAction: (T) -> Unit
): Observable<T> = compose { eventStream ->
    Observable.defer {
        // [AtomicBoolean] that
        // checks if it's the
        // first emission or
        // not
        val first = AtomicBoolean(true)

        // and finally return the stream
        eventStream.doOnNext { event ->
            // atomic check and
            // set to change the
            // value to false
            val isFirstEvent = first.compareAndSet(true, false)

            // if it's the first event
            // emitted in the stream
            if (isFirstEvent) {
                // execute the on [onFirstAction]
                onFirstAction(event)
            }
        }
    }
}
