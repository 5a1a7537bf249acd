/*
 * Declares an empty flow type that is covariant in T, so a ValueFlow of a subtype can be used as a
 * ValueFlow of its supertype.
 */
package flow

interface ValueFlow<out T> {
}
