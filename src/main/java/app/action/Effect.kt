package app.action

/**
 * Whatever a reducer hands back for the dispatcher to act on: schedules (TrackingEvent), tracking
 * requests and API requests. They share no supertype, so the reducer sorts them by type.
 */
typealias Effect = Any
