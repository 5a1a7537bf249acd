/*
 * Sealed base for brand list rows; each subclass defaults type to one of these constants.
 */
package ui.brand

sealed class ListItem {
    internal companion object {
        const val TYPE_FIRST_BRAND_NAME = 1
        const val TYPE_BRAND_NAME = 2
        const val TYPE_DIVIDER = 3
    }

    abstract val type: Int
}
