package app.alarm2

import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * Defines the allowed states of the Alarm.
 */
sealed class AlarmState {
  
  /**
   * @return true if [zensaBexAlarmState] is the same state.
   */
  abstract fun isSameState(zensaBexAlarmState: AlarmState): Boolean

  /**
   * Stateless singleton; every Idle state is the same instance.
   */
  object Idle: AlarmState() {
    override fun isSameState(zensaBexAlarmState: AlarmState): Boolean {
      return zensaBexAlarmState is Idle
    }
  }
  /**
   * Indicates that alarms are active.
   * @param alarms a list of active alarms.
   * @param uuid a unique identifier for the alarm.
   * @param triggeredAt the time the alarm was created.
   */
  data class Active(
    val alarms: List<Alarm>,
    val uuid: UUID,
    val triggeredAt: Instant,
  ) : AlarmState() {
    /**
     * Compares only the alarm lists, so a new uuid or trigger time with the same alarms still
     * counts as the same state.
     */
    override fun isSameState(zensaBexAlarmState: AlarmState) =
      if (zensaBexAlarmState is Active) {
        alarms == zensaBexAlarmState.alarms
      } else {
        false
      }
  }
  
  /**
   * Indicates that the AlarmState is in a disabled state.
   * @param triggeredAt the time the alarm was created.
   * @param duration the duration of the disabled state.
   */
  data class Disabled(
    val triggeredAt: Instant,
    val duration: Duration,
  ) : AlarmState() {

    /**
     * Any two Disabled states match, whatever their trigger time or duration.
     */
    override fun isSameState(zensaBexAlarmState: AlarmState) = zensaBexAlarmState is Disabled
  }

}
