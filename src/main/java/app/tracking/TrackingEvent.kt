package app.tracking

/**
 * The signed-in user's details that a TrackingClient attaches to its analytics profile; signupType
 * is how the account was created, e.g. "email" or "facebook".
 */
data class TrackingEvent(
    val email: String,
    val name: String,
    val signupType: String
)
