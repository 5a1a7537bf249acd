/*
 * Presenter base holding Rx subscriptions in one CompositeDisposable, disposed in clear before the
 * holder's own clearing.
 */
package app.base

import app.di.holder.MvpView
import app.di.holder.ValueHolder
import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<T : MvpView>: ValueHolder<T>() {

    val disposables = CompositeDisposable()

    fun view(): T = value

    override fun clear() {
        disposables.dispose()
        super.clear()
    }
}
