/*
 * Lets a Fragment declare a view binding property, backed by a FragmentViewBindingDelegate built
 * from the given factory.
 */
package app.fragmentbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pelrano.sensorsafe.tools.binding.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
