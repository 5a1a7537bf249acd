package app.extensions

import cg.t_2
import fg.b_2
import fg.c_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Add the disposable to [composite] when the stream is being
 * subscribed to and take it out of [composite] when the stream
 * is disposed.
 */
fun <T> t_2<T>.addToCompositeWhileSubscribed(
    composite: b_2
): t_2<T> {
    // the reference to the
    // disposable at hand
    var me: c_2? = null

    // and finally return the stream
    return Z { myDisposable ->
        // add it to the composite
        composite.addDisposable(myDisposable)

        // overrides previous reference
        // to the disposable
        me = myDisposable
    } /* and once the stream is disposed */
        .Q {
            // take the disposable out of
            // the composite
            me?.let(composite::c)

            // remove this disposable
            me = null
        }
}

/**
 * Utility method to execute [onFirstAction] on the first emission of the stream
 */
fun <T> t_2<T>.onFirstEmission(
    onFirstAction: (T) -> Unit
): t_2<T> = w { eventStream ->
    t_2.H {
        // [AtomicBoolean] that
        // checks if it's the
        // first emission or
        // not
        val first = AtomicBoolean(true)

        // and finally return the stream
        eventStream.Y { event ->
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
