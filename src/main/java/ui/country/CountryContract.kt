/*
 * Describes how the country screen is launched for a result. The optional input string goes into
 * the intent built by CountryActivity.createIntent, and the returned intent is read back as a
 * country code and name pair.
 */
package ui.country

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelrano.sensorsafe.ui.country.CountryActivity
import app.extensions.requireIntentString as getIntentStringExtra

/**
 * The input may be null, and the output is null when the screen finishes without RESULT_OK.
 */
class CountryContract : ActivityResultContract<String?, CountryContract.CountryContractResult?>() {
    data class CountryContractResult(val countryCode: String, val countryName: String)

    override fun createIntent(context: Context, input: String?): Intent {
        return CountryActivity.createIntent(context, input);
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CountryContractResult? {
        // Any result code other than RESULT_OK, such as a cancel, yields null rather than an
        // error.
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        if (intent == null) {
            // An OK result with no intent throws an IllegalStateException.
            error(
                "Unable to receive Country, Intent is either null or does not contain Country name or code"
            )
        }
        // The extras are read under the keys "country_code" and "country_name". The country screen
        // must put its result under these same keys.
        val countryCode = intent.getIntentStringExtra("country_code")
        val countryName = intent.getIntentStringExtra("country_name")
        return CountryContractResult(countryCode, countryName)
    }
}
