/*
 * Persists a car's brand, model and year in preferences and reads them back as a CarModel. Each
 * value is keyed by the OBD device's MAC address plus a per-field suffix, so saveCarModel and
 * getCarModel must keep the same key scheme.
 */
package app.car2

import preferences.PreferencesSource
import com.pelrano.sensorsafe.data.model.response.CarModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CarModelStore
@Inject constructor(
        private val appPreferences: PreferencesSource
) {

    fun getCarModel(obdMacAddress: String): CarModel? {
        val carModel = CarModel(
                appPreferences.getString("${obdMacAddress}_brand", null),
                appPreferences.getString("${obdMacAddress}_model", null),
                appPreferences.getString("${obdMacAddress}_year", null)
        )
        // A model counts as stored only when it has a brand or a model name
        return if (carModel.brand.isNullOrBlank() && carModel.model.isNullOrBlank()) {
            null
        } else {
            carModel
        }
    }

    // Writes each field under its own key, for example X_brand, X_model and X_year for MAC X. A
    // later getCarModel with the same MAC returns these values unless brand and model are both
    // blank.
    fun saveCarModel(obdMacAddress: String, carModel: CarModel) {
        appPreferences.putString("${obdMacAddress}_brand", carModel.brand)
        appPreferences.putString("${obdMacAddress}_model", carModel.model)
        appPreferences.putString("${obdMacAddress}_year", carModel.year)
    }
}
