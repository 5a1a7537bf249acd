package app.base

import app.di.holder.MvpView
import app.di.holder.ValueHolder
import fg.b_2

/**
 * Disposes all subscriptions held in disposables before the view is released.
 */
open class BasePresenter<T : MvpView>: ValueHolder<T>() {

    val disposables = b_2()

    override fun clear() {
        disposables.d()
        super.clear()
    }
}
