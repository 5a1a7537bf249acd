/*
 * Operator read/write contract for the delegates, typed by the owner T and the value V.
 */
package app.delegates

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, newValue: V)
}
