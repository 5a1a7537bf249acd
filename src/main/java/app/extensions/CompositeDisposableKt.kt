/*
 * Infix form of add, written as composite addDisposable disposable.
 */
package app.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

infix fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
