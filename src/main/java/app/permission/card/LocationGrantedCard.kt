/*
 * Location card on Permission.SimplePermission with the granted icon and no steps, explanation or
 * action by default. Only the description depends on SDK level.
 */
package app.permission.card

import android.os.Build
import com.ralnetra.sensorsafe.R

internal class LocationGrantedCard(
    id: PermissionType = PermissionType.LOCATION,
    titleRes: Int = R.string.permissions_location_title,
    descriptionRes: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
        /**
         * This string is chosen when SDK_INT exceeds S, meaning API 32 or later, and the else
         * string covers API 31 and below.
         */
        R.string.permissions_location_description_12_android
    } else {
        R.string.permissions_location_description
    },
    explanationRes: Int? = null,
    issueDescriptionRes: Int? = null,
    iconRes: Int = R.drawable.ic_location_granted,
    actionRes: Int? = null
) : Permission.SimplePermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)
