/*
 * Plays one sound at full alarm-stream volume. It saves the current alarm-stream level, raises the
 * stream to its maximum, and prepares and starts a non-looping MediaPlayer with alarm usage. When
 * playback completes, the player is released and the saved level is set back. If any setup step
 * throws, the error is logged and the player is released.
 */
package app.notification2

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

// Raises the alarm stream to its maximum while playing and restores the previous level on completion
@Singleton
class AlarmSoundPlayer @Inject constructor(
  private val context: Context,
  private val audioManager: AudioManager
) {
  fun playSound(soundUri: Uri) {
    val mediaPlayer = MediaPlayer()
    // The level is read before the stream is raised, because the completion listener captures this
    // value to restore it.
    val savedLevel = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)

    val maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
    try {
      audioManager.setStreamVolume(
        AudioManager.STREAM_ALARM,
        maxLevel, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
      )
      mediaPlayer.setVolume(1f, 1f)
      mediaPlayer.setDataSource(context, soundUri)
      mediaPlayer.setAudioAttributes(
        AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .setUsage(AudioAttributes.USAGE_ALARM)
          .build()
      )
      mediaPlayer.isLooping = false
      // The listener fires only because looping is off. It releases the player and then restores
      // the level saved before playback.
      mediaPlayer.setOnCompletionListener {
        mediaPlayer.release()
        audioManager.setStreamVolume(
          AudioManager.STREAM_ALARM,
          savedLevel, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
      }
      // prepare is synchronous and blocks until the source is ready. A bad URI or an unsupported
      // format throws here or earlier, and execution jumps to the catch.
      mediaPlayer.prepare()
      mediaPlayer.start()
    } catch (ex: Exception) {
      Timber.d(ex)
      mediaPlayer.release()
    }
  }
}
