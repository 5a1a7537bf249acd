/*
 * Three activation states as a plain enum with no behaviour.
 */
package app.action

enum class ActivationState {
    ACTIVE,

    DISABLED,

    INACTIVE
}
