package app.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds without returning the boolean result of add.
 */
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
