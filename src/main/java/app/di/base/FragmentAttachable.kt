/*
 * Contract for a component that injects dependencies into a fragment of type T.
 */
package app.di.base

import com.pelrano.sensorsafe.ui.base.BaseFragment

interface FragmentAttachable<T: BaseFragment> {

    fun inject(fragment: T)
}
