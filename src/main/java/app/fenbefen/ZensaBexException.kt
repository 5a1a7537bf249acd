package app.fenbefen

/**
 * The GraphQL server answered a child-left-behind call with errors; the message holds their texts,
 * one per line.
 */
class ZensaBexException(message: String) : Exception(message)
