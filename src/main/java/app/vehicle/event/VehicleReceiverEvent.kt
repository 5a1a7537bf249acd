/*
 * Base for tracked vehicle-receiver events: the constructor's action string becomes the event
 * name. The companion factory turns car details and receiver type into the property list that both
 * subclasses use.
 */
package app.vehicle.event

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.response.CarModel

open class VehicleReceiverEvent(action: String) : TrackedEvent() {

    companion object AttributeFactory {

        fun buildAttributes(
            model: CarModel?,
            description: String?,
            obdType: DeviceType
        ) = listOf(
            TrackedEventProperty("car_maker", model?.brand ?: ""),
            TrackedEventProperty("car_year", model?.year ?: ""),
            TrackedEventProperty("car_model", model?.model ?: ""),
            TrackedEventProperty("car_description", description ?: ""),
            TrackedEventProperty("dongle_version", obdType.code())
        )

        /**
         * This when has no else branch, so adding a DeviceType value makes it fail to compile
         * until a code is mapped here.
         */
        private fun DeviceType.code(): String = when (this) {
            DeviceType.OBD_EU -> "EU"
            DeviceType.OBD_US -> "US"
        }
    }

    override val eventName: String = action
}
