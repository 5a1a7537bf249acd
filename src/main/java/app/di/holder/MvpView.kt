package app.di.holder

/**
 * Marker for a screen that a presenter (ValueHolder) holds as its view.
 */
interface MvpView
