/*
 * Fixed sets of enabled, visible and locked flags. Disabled has none, Partial is only visible,
 * Full is enabled and locked, and Restricted is only enabled.
 */
package app.text2

sealed class ModeFlags(
    private val enabled: Boolean,
    private val visible: Boolean = false,
    private val locked: Boolean = false
) {
    object Disabled : ModeFlags(enabled = false)
    object Partial : ModeFlags(enabled = false, visible = true)
    object Full : ModeFlags(enabled = true, locked = true)
    object Restricted : ModeFlags(enabled = true)

    val isEnabled: Boolean get() = enabled

    val isVisible: Boolean get() = visible

    val isLocked: Boolean get() = locked
}
