/*
 * Property delegate with no initial value: a read before any write throws IllegalStateException
 * naming the property. Each write replaces the stored value, and since T is non-null it never goes
 * back to null.
 */
package app.delegates

import kotlin.reflect.KProperty

private class DelegateValue<T: Any> : PropertyDelegate<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        value = newValue
    }
}
