/*
 * Equality by type only, with a matching per-class hash, keeps sets and maps consistent.
 */
package app.action

/**
 * Marks that a user is logged in; it carries no data, so any two instances are equal.
 */
class LoggedUser {
    override fun equals(other: Any?): Boolean = other is LoggedUser

    override fun hashCode(): Int = LoggedUser::class.hashCode()
}
