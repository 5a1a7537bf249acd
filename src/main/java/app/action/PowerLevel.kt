/*
 * Two power levels, normal or low, as a plain enum.
 */
package app.action

enum class PowerLevel {
    NORMAL,
    LOW
}
