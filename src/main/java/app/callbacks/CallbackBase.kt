package app.callbacks

/**
 * Common supertype of the callbacks a BackgroundTask delivers its result or error to.
 */
interface CallbackBase
