/*
 * Three plain enum constants with no fields or behaviour.
 */
package coroutines

enum class CoroutineSingletons {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED;
}
