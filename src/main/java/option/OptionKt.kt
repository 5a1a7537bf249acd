/*
 * Extension that turns a nullable receiver into None when it is null, otherwise into Some wrapping
 * it.
 */
package option

fun <T : Any> T?.toOption(): Option<T> =
        if (this == null) {
            None
        } else {
            Some(this)
        }
