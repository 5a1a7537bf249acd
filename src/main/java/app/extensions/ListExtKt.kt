package app.extensions

/**
 * Replace or append an item [element] to a list of type [T].
 *
 * @param element: The [element] of type [T] to be replaced or appended
 * @param replacePredicate: The condition to be met to replace rather than append to the list
 * @return The new list of type [T]
 */
inline fun <T> List<T>.replaceOrAppend(
    element: T,
    replacePredicate: (T) -> Boolean
): List<T> {
    // Works on a copy, so the receiver list is never changed.
    val mutableList = toMutableList()

    // find the existing element
    mutableList.find(replacePredicate)
        ?.let { oldElement ->
            // remove the old element
            mutableList.remove(oldElement)
        }

    // append the new element
    mutableList.add(element)

    // return the created list
    return mutableList.toList()
}
