/*
 * Maps alert types to raw sound resources. baseSoundResource returns the sound given to each
 * alert's notification channel. alertSoundResource picks a separate sound for four alerts, based
 * on whether vibration is on, and returns null for every other alert.
 */
package app.notification2

import app.alert.AlertType
import app.alert.BatteryAlert
import app.alert.ZensaBexAlert
import app.alert.ChooseCarDescriptionAlert
import app.alert.ClipBuckledAlert
import app.alert.ClipUnbuckledAlert
import app.alert.ConnectedToDifferentCarAlert
import app.alert.FamilyZensaBexAlert
import app.alert.LeftKidInRunningCarAlert
import app.alert.NumberOfClipsAlert
import app.alert.PermanentAlert
import app.alert.SystemAlert
import app.alert.TakeBreakAlert
import app.alert.TemperatureAlert
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class NotificationSoundHelper @Inject constructor() {
  fun baseSoundResource(alert: AlertType): Int {
    // This when is an expression with no else branch, so it must cover every AlertType case, and
    // any new alert type needs a branch here.
    return when (alert) {
      // Temperature, ZensaBex, ClipUnbuckled and TakeBreak get a blank channel sound here but have
      // real sounds in alertSoundResource.
      PermanentAlert,
      TemperatureAlert,
      ZensaBexAlert,
      ClipUnbuckledAlert,
      TakeBreakAlert -> R.raw.blank
      SystemAlert,
      ClipBuckledAlert,
      ChooseCarDescriptionAlert,
      ConnectedToDifferentCarAlert,
      LeftKidInRunningCarAlert,
      NumberOfClipsAlert -> R.raw.medium
      BatteryAlert,
      FamilyZensaBexAlert -> R.raw.critical
    }
  }

  /**
   * For example, TemperatureAlert with vibrationOn true gives critical_temperature, and with false
   * gives critical. BatteryAlert gives null either way.
   */
  fun alertSoundResource(alert: AlertType, vibrationOn: Boolean) = if (alert == TemperatureAlert)
    if (vibrationOn) R.raw.critical_temperature else R.raw.critical
  else if (alert == ZensaBexAlert)
    if (vibrationOn) R.raw.child_in_car else R.raw.critical
  else if (alert == ClipUnbuckledAlert)
    if (vibrationOn) R.raw.clip_open else R.raw.medium
  else if (alert == TakeBreakAlert)
    if (vibrationOn) R.raw.take_break else R.raw.medium
  else
    null
}
