/*
 * Three singleton commands that can be applied to a registered sensor device.
 */
package sensor.actions

sealed class SensorAction {
    object Remove : SensorAction()
    object Connect : SensorAction()
    object Disconnect : SensorAction()
}
