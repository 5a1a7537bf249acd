/*
 * Combines parcelability and an identifier with a required connection state.
 */
package app.devicestate

import android.os.Parcelable

interface StatefulView: Parcelable, Identifiable {
    val connectionState: ConnectionState
}
