/*
 * Open event for the manual-no-internet scene; each read of properties builds a new list ending
 * with the seat.
 */
package manual2

import app.tracking2.TrackedEventProperty

open class NoInternetManualScene(private val seat: String) : ManualScene("manual-no-internet") {

  override val properties: List<TrackedEventProperty>
      get() {
        val params = super.properties.toMutableList()
        params.add(TrackedEventProperty("seat", seat))
        return params.toList()
      }
}
