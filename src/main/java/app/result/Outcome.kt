/*
 * A sealed result type; Success is a case with an empty companion object.
 */
package app.result

sealed class Outcome {
    class Success : Outcome() {
        companion object
    }
}
