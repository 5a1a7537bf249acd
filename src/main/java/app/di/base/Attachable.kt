/*
 * Contract for a component that injects dependencies into an activity of type T.
 */
package app.di.base

import app.base.BaseActivity

interface Attachable<T: BaseActivity> {

    fun inject(activity: T)
}
