/*
 * Declares a single string identifier that implementing types expose.
 */
package app.devicestate

interface Identifiable {
    val identifier: String
}
