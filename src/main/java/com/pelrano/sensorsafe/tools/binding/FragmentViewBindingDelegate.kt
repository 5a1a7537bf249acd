/*
 * Property delegate that caches one view binding per fragment view. getValue creates the binding
 * lazily from requireView and stores it. Observers registered in init reset the cache whenever a
 * view lifecycle is destroyed, so the next read after onCreateView binds the new view rather than
 * a stale one.
 */
package com.pelrano.sensorsafe.tools.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment property delegate that binds the fragment's view on first read and drops the binding
 * when the view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null until the first read for the current view, and null again after that view is destroyed.
     */
    private var binding: T? = null

    init {
        // Each new view lifecycle clears the cached binding when that view is destroyed, so a
        // recreated view gets a fresh binding.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so each new view lifecycle gets its own
                // destroy observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Copied to a local so the smart cast to non-null holds.
        val binding = binding
        if (binding != null) {
            return binding
        }

        // Reading before onCreateView or after onDestroyView throws, as there is no view to bind.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
