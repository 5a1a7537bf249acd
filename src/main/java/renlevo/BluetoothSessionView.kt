/*
 * Display calls for the session screen: pairing status, countdown window and missing session.
 */
package renlevo

import app.di.holder.MvpView
import java.time.Instant

interface BluetoothSessionView: MvpView {

    fun showNotPaired()

    fun showCountdown(startedAt: Instant, endsAt: Instant)

    fun showPaired()

    fun showSessionMissing()

}
