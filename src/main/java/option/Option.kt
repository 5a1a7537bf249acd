/*
 * Sealed optional-value holder; fromNullable wraps a non-null value in Some and turns null into
 * None.
 */
package option

sealed class Option<out T : Any> {

    abstract val value: T?

    companion object {

        fun <T : Any> fromNullable(value: T?): Option<T> =
                if (value == null) {
                    None
                } else {
                    Some(value)
                }
    }
}
