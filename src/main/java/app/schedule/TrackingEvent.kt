package app.schedule

/**
 * A notification request that a projection emits (schedule, cancel or update of an alert);
 * NotificationRequestDispatcher routes each one to its notification handler by its type.
 */
interface TrackingEvent : app.action.LocationRequest2
