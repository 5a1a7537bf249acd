package app.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivity

/**
 * Class representing contract of car manufacturer picker.
 * It allows to parse result of CarManufacturersActivity activity to String of manufacturer name
 */
class CarManufacturerContract : ActivityResultContract<Unit, String?>() {
    /**
     * A cancelled or failed pick returns null, but an OK result without the "manufacturer" extra
     * throws IllegalStateException.
     */
    override fun parseResult(resultCode: Int, data: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null

        return checkNotNull(data?.getStringExtra("manufacturer")) {
            "Unable to receive car manufacturer, Intent is either null or does not contain required data"
        }
    }

    /**
     * Unit input is ignored; the intent comes from CarManufacturersActivity.newIntent.
     */
    override fun createIntent(context: Context, input: Unit): Intent {
        return CarManufacturersActivity.createIntent(context)
    }
}
