/*
 * Builds dialog descriptions for four alerts (take break, hot child, cold child, unbuckled) from
 * string and drawable resources. Each factory fills a DialogSpec with a title, description and
 * image. It uses the dismiss label as positive text and leaves the negative text empty. The
 * positive action is a no-op, and the caller's function is the negative action. There is no
 * payload, and an alert-code name serves as the tag.
 */
package alerts

import androidx.annotation.DrawableRes
import app.alert.AlertCode
import resources.ResourceProvider
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class AlertDialogs @Inject constructor(private val res: ResourceProvider) {

    val takeBreakTag = AlertCode.TAKE_BREAK.name
    /**
     * Both temperature tags are built from CRITICAL_TEMPERATURE, so the hot and cold dialogs carry
     * the same tag.
     */
    val lowTemperatureTag = AlertCode.CRITICAL_TEMPERATURE.name
    val highTemperatureTag = AlertCode.CRITICAL_TEMPERATURE.name

    /**
     * The action types return Unit?, so empty lambdas such as {} fit them. The payload and tag
     * default to null, and image holds a drawable resource id.
     */
    data class DialogSpec(
        val title: String,
        val description: String?,
        @DrawableRes val image: Int,
        val positive: String?,
        val negative: String?,
        val positiveFunction: ((Any?) -> Unit?),
        val negativeFunction: ((Any?) -> Unit?),
        val payload: Any? = null,
        val tag: String? = null
    )

    fun takeBreakDialog(dismissFunction: (Any?) -> Unit) = DialogSpec(
        res.getString(R.string.notification_channel_take_break),
        res.getString(R.string.clipped_too_long),
        R.drawable.ic_alert_take_break,
        res.getString(R.string.dismiss),
        null,
        {},
        dismissFunction,
        null,
        takeBreakTag
    )

    fun hotChildDialog(dismissFunction: (Any?) -> Unit) = DialogSpec(
        res.getString(R.string.notification_channel_child_hot),
        res.getString(R.string.temperature_too_high),
        R.drawable.ic_alert_high_temperature,
        res.getString(R.string.dismiss),
        null,
        {},
        dismissFunction,
        null,
        highTemperatureTag
    )

    fun coldChildDialog(dismissFunction: (Any?) -> Unit) = DialogSpec(
        res.getString(R.string.notification_channel_child_cold),
        res.getString(R.string.temperature_too_low),
        R.drawable.ic_alert_low_temperature,
        res.getString(R.string.dismiss),
        null,
        {},
        dismissFunction,
        null,
        lowTemperatureTag
    )

    /**
     * Here the tag is read straight from the alert code rather than from a property.
     */
    fun unbuckledDialog(dismissFunction: (Any?) -> Unit) = DialogSpec(
        res.getString(R.string.notification_channel_unbuckled),
        res.getString(R.string.notification_clip_unbuckled),
        R.drawable.ic_alert_unbuckled,
        res.getString(R.string.dismiss),
        null,
        {},
        dismissFunction,
        null,
        AlertCode.CLIP_UNBUCKLED.name
    )
}
