/*
 * Sealed, so a when over UiDevice can cover UiCalraZo and UiDongle without an else branch.
 */
package com.pelrano.sensorsafe.data.model.ui

sealed interface UiDevice
