/*
 * Property delegate that holds a value, lets subclasses veto a write through shouldChange, and
 * calls onChanged after each accepted write.
 */
package app.delegates

import kotlin.reflect.KProperty

abstract class ObservableDelegate<V>(initialValue: V) : PropertyDelegate<Any?, V> {
    private var value = initialValue

    protected abstract fun onChanged(property: KProperty<*>, oldValue: V, newValue: V)

    protected open fun shouldChange(property: KProperty<*>, oldValue: V, newValue: V) = true

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
        val oldValue = value
        // A vetoed write leaves the value as it was and fires no onChanged; by default every write
        // is accepted, including one of an equal value.
        if (!shouldChange(property, oldValue, newValue)) {
            return
        }
        value = newValue
        onChanged(property, oldValue, newValue)
    }
}
