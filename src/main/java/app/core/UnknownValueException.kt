package app.core

/**
 * Thrown when a stored or received name matches none of the values of the type being read.
 */
class UnknownValueException(message: String) : IllegalArgumentException(message)
