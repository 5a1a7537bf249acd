/*
 * Singleton empty Option whose value is always null and prints as None.
 */
package option

object None : Option<Nothing>() {

    override val value: Nothing?
        get() = null

    override fun toString(): String {
        return "None"
    }
}
