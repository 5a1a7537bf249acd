package app.model2

import app.model.RelationshipType

/**
 * The id is a RelationshipType rather than a string, so equality also depends on RelationshipType.
 */
data class Relationship (
    val id: RelationshipType,
    val name: String
)
