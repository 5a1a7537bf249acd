package app.action

/**
 * A side effect that a projection asks for while folding device events: an API call, a location
 * fix, a timer, a notification schedule or a tracking record. The projection returns them in one
 * list and sorts them by type into its ProjectionRequests.
 */
interface LocationRequest2
