/*
 * Screen actions the home presenter drives: closing, country code and dialogs.
 */
package home

import alerts.AlertDialogs
import app.di.holder.MvpView

interface HomeView : MvpView {
    fun closeScreen()
    fun showCountryCode(cc: String)
    fun showDialog(dialogSpec: AlertDialogs.DialogSpec)
}
