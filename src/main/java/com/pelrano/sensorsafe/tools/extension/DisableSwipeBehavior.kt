/*
 * Answers false from canSwipeDismissView for every view, so SwipeDismissBehavior never starts a
 * drag-to-dismiss on the Snackbar layout.
 */
package com.pelrano.sensorsafe.tools.extension

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.Snackbar

/**
 * used to prevent snackbar dismissal on swipe
 */
class DisableSwipeBehavior : SwipeDismissBehavior<Snackbar.SnackbarLayout>() {

    override fun canSwipeDismissView(view: View): Boolean = false
}
