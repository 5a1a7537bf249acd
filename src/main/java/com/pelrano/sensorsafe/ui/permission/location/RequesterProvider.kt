/*
 * Lets a child screen reach the Requester that its parent fragment serves.
 */
package com.pelrano.sensorsafe.ui.permission.location

/**
 * Implemented by the parent fragment that serves a [Requester] to its child screens.
 */
interface RequesterProvider {
    fun getRequester(): Requester
}
