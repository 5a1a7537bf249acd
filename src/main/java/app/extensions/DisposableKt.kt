/*
 * Ties a Completable's subscription to a CompositeDisposable: it is added on subscribe and removed
 * again when the Completable completes, fails or is disposed.
 */
package app.extensions

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Completable.addTo(composite: CompositeDisposable): Completable {
    var me: Disposable? = null
    return this
        .doOnSubscribe {
            composite.addDisposable(it)

            me = it
        }
        .doFinally {
            me?.run {
                composite.remove(this)
            }

            me = null
        }
}
