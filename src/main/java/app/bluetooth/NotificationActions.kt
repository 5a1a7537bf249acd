/*
 * Marker view contract that adds nothing to MvpView.
 */
package app.bluetooth

import app.di.holder.MvpView

interface NotificationActions : MvpView
