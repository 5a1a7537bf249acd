/*
 * Activity-result contract that opens the car type screen with the allowed types and the current
 * selection, then returns the picked CarType. Any result code other than RESULT_OK yields null. An
 * OK result must carry a serializable car_type extra, or parsing throws.
 */
package app.cartype

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract as ResultContract
import app.extensions.getIntentSerializableExtra
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailCarTypeActivity

class CarTypePickerContract : ResultContract<CarTypePickerContract.Input, CarType?>() {

    override fun createIntent(context: Context, input: Input): Intent {
        return DeviceDetailCarTypeActivity.createIntent(context, input.allowedTypes, input.selectedType)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CarType? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        // error throws IllegalStateException when the intent is null or lacks the extra, so an OK
        // result without data fails in the caller's result callback.
        return intent?.getIntentSerializableExtra(
            "car_type",
            CarType::class.java
        ) ?: error("Unable to receive CarType, Intent is either null or does not contain required data")
    }

    class Input(
        val allowedTypes: List<CarType>,
        val selectedType: CarType?
    )
}
