/*
 * Tracking event named "open" whose only property is the scene id; subclasses extend the property
 * list by overriding properties.
 */
package manual2

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

open class ManualScene(sceneId: String) : TrackedEvent() {
  private val action: String = "open"
  private val params: List<TrackedEventProperty> = listOf(
      TrackedEventProperty("scene", sceneId)
  )

  override val eventName: String
      get() = action

  override val properties: List<TrackedEventProperty>
      get() = params
}
