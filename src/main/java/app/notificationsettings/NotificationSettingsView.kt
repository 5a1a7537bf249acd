/*
 * Screen callbacks the notification settings presenter drives: sensitivity notices, a message and
 * step navigation.
 */
package app.notificationsettings

import app.di.holder.MvpView

interface NotificationSettingsView : MvpView {

    fun showLessSensitiveNotice()

    fun showMoreSensitiveNotice()

    fun showMessage(text: String)

    fun showNextStep()

    fun showPreviousStep()

}
