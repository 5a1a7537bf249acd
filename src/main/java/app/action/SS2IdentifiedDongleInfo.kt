/*
 * Pairs a dongle identifier with its SS2DongleInfo as one data value.
 */
package app.action

data class SS2IdentifiedDongleInfo(val identifier: DongleIdentifier,
                                   val info: SS2DongleInfo)
