/*
 * Gson adapter that turns a JSON array of vehicles into a Vehicles wrapper, parsing the elements
 * with a separate injected Gson.
 */
package app.vehicles

import com.pelrano.sensorsafe.data.model.db.Vehicle
import com.pelrano.sensorsafe.data.model.db.Vehicles
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class VehiclesDeserializer(private val gson: Gson) : JsonDeserializer<Vehicles> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Vehicles {
        val type = VehicleListType().type
        // asJsonArray throws IllegalStateException when the element is not an array, for example a
        // JSON object.
        val list = gson.fromJson<List<Vehicle>>(json.asJsonArray, type)
        return Vehicles(list)
    }

    /**
     * A TypeToken subclass keeps the generic List<Vehicle> type at runtime despite erasure.
     */
    class VehicleListType : TypeToken<List<Vehicle>>() {};
}
