package app.model2

import command.Command

/**
 * The id is a Command rather than a string, so equality also depends on Command.
 */
data class Relationship (
    val id: Command,
    val name: String
)
