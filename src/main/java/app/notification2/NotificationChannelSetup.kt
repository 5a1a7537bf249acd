/*
 * Resets the app's notification channels. initialize first deletes a fixed list of old channel
 * ids. Only when AppVersionTracker reports a version change, it then deletes every existing
 * channel except PermanentAlert. Finally it registers the alert group and every channel. Each
 * channel id is the alert's name, its title comes from the alert's title resource, and its sound
 * comes from NotificationSoundHelper.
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
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.ralnetra.sensorsafe.R
import app.extensions.toRawUri
import javax.inject.Inject
import javax.inject.Singleton
import app.version.AppVersionTracker

@Singleton
class NotificationChannelSetup @Inject constructor(
  private val context: Context,
  private val notificationManager: NotificationManagerCompat,
  private val notificationSoundHelper: NotificationSoundHelper,
  private val isAppUpdated: AppVersionTracker
) {
  companion object {
    private const val ALERT_GROUP = "alerts"
    private const val ERROR_CANNOT_DELETE_CHANNEL = "Not allowed to delete channel"

    private const val LEGACY_IMPORTANT_v1 = "important"
    private const val LEGACY_CHILD_HOT = "child_hot"
    private const val LEGACY_CHILD_COLD = "child_cold"
    private const val LEGACY_CLIP_OPEN = "clip_open"
    private const val LEGACY_CRITICAL = "critical"
    private const val LEGACY_IMPORTANT_v2 = "important_v2"
    private const val LEGACY_MEDIUM_IMPORTANT = "medium_important"
  }

  /**
   * The defaults give a high-importance, ungrouped channel that is visible on the lock screen. The
   * block runs after these defaults, so it can override them; for example, the PermanentAlert
   * block removes the sound set below.
   */
  private fun createChannel(
    alert: AlertType,
    importance: Int = NotificationManager.IMPORTANCE_HIGH,
    showOnLockscreen: Boolean = true,
    group: String? = null,
    block: NotificationChannel.() -> Unit = {}
  ) {
    val channel = NotificationChannel(alert.name, context.getString(alert.titleResId), importance)

    channel.setSound(
      notificationSoundHelper.baseSoundResource(alert).toRawUri(context),
      Notification.AUDIO_ATTRIBUTES_DEFAULT
    )

    group?.let { channel.group = it }
    if (showOnLockscreen) {
      channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    // The block must run before createNotificationChannel, because only settings on the object at
    // registration are applied.
    block.invoke(channel)

    notificationManager.createNotificationChannel(channel)
  }

  /**
   * The group is registered first so that the channels below can name ALERT_GROUP.
   */
  private fun registerChannelGroupAndChannels() {
    notificationManager.createNotificationChannelGroup(
      NotificationChannelGroup(
        ALERT_GROUP, context.getString(R.string.notification_channel_group_alerts_name)
      )
    )

    // PermanentAlert uses default importance, is hidden from the lock screen, and has no
    // vibration, lights or sound.
    createChannel(PermanentAlert, importance = NotificationManager.IMPORTANCE_DEFAULT, showOnLockscreen = false) {
      enableVibration(false)
      enableLights(false)
      setSound(null, null)
    }

    createChannel(SystemAlert)

    // Only Temperature, ZensaBex, ClipUnbuckled and TakeBreak bypass Do Not Disturb. The other
    // grouped channels do not.
    createChannel(TemperatureAlert, group = ALERT_GROUP) { setBypassDnd(true) }
    createChannel(ZensaBexAlert, group = ALERT_GROUP) { setBypassDnd(true) }
    createChannel(ClipBuckledAlert, group = ALERT_GROUP)
    createChannel(ClipUnbuckledAlert, group = ALERT_GROUP) { setBypassDnd(true) }
    createChannel(BatteryAlert, group = ALERT_GROUP)
    createChannel(FamilyZensaBexAlert, group = ALERT_GROUP)
    createChannel(ChooseCarDescriptionAlert, group = ALERT_GROUP)
    createChannel(TakeBreakAlert, group = ALERT_GROUP) { setBypassDnd(true) }
    createChannel(NumberOfClipsAlert, group = ALERT_GROUP)
    createChannel(ConnectedToDifferentCarAlert, group = ALERT_GROUP)
    createChannel(LeftKidInRunningCarAlert, group = ALERT_GROUP)
  }

  private fun deleteUnusedChannels() {
    if (isAppUpdated.isVersionChanged) {
      // The list is copied so that PermanentAlert can be dropped from it. Every other existing
      // channel is deleted, and the registration step in initialize creates the current ones
      // again.
      val unusedChannels = notificationManager.notificationChannels.toMutableList()
      unusedChannels.removeAll { it.id == PermanentAlert.name }

      unusedChannels.forEach { deleteChannel(it.id) }
    }
  }

  /**
   * A SecurityException whose message contains "Not allowed to delete channel" is ignored, so
   * cleanup goes on. Any other SecurityException, including one with a null message, is rethrown
   * and stops initialize.
   */
  private fun deleteChannel(id: String) {
    try {
      notificationManager.deleteNotificationChannel(id)
    } catch (error: SecurityException) {
      if (error.message?.contains(ERROR_CANNOT_DELETE_CHANNEL) != true) {
        // Only swallow the error if it says "Not allowed to delete channel"
        throw error
      }
    }
  }

  /**
   * These ids are deleted on every initialize call, not only after a version change.
   */
  private fun deleteLegacyChannels() {
    deleteChannel(LEGACY_IMPORTANT_v1)
    deleteChannel(LEGACY_CHILD_HOT)
    deleteChannel(LEGACY_CHILD_COLD)
    deleteChannel(LEGACY_CLIP_OPEN)
    deleteChannel(LEGACY_CRITICAL)
    deleteChannel(LEGACY_IMPORTANT_v2)
    deleteChannel(LEGACY_MEDIUM_IMPORTANT)
  }

  /**
   * Deletions must run before registration; otherwise deleteUnusedChannels would remove the
   * channels just created.
   */
  fun initialize() {
    deleteLegacyChannels()
    deleteUnusedChannels()
    registerChannelGroupAndChannels()
  }
}
