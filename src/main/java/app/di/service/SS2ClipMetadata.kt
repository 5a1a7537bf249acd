/*
 * Per-clip record of when buckling began and which dongle reports the clip; null means none yet.
 */
package app.di.service

import app.action.DongleIdentifier
import java.time.Instant

internal data class SS2ClipMetadata(val buckledSince : Instant?, val connectedToDongle : DongleIdentifier?)
