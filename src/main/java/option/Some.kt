/*
 * Non-empty Option holding a non-null value; equality and hash code follow the wrapped value, so
 * two Some instances with equal values compare equal.
 */
package option

class Some<out T : Any>(value: T) : Option<T>() {

    override val value: T = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Some<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Some($value)"
    }
}
