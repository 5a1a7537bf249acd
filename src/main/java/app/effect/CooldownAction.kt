/*
 * A closed set of two outcomes: the HideAction singleton carries nothing, and ShowAction carries
 * the seat to show again.
 */
package app.effect

import app.action.SeatIdentifier

/**
 * What RequestCooldownReducer decides for a seat's prompt: hide it, or show it again for the seat.
 */
sealed class CooldownAction {
    object HideAction : CooldownAction()
    data class ShowAction(val seatIdentifier: SeatIdentifier) : CooldownAction()
}
