/*
 * Builds the background-location card as an ExtendedPermission, with title, description, default
 * icon and allow action as defaults that callers can override by name.
 */
package app.permission.card

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.ExtendedPermission
import com.ralnetra.sensorsafe.R

/**
 * The steps layout default is chosen each time a card is built without one, from SDK_INT: API 30
 * and up (above Q, which is 29) gets the location steps layout, and 29 and below gets null.
 */
class BackgroundLocationDefaultPermission(
        id: PermissionType = PermissionType.BACKGROUND_LOCATION,
        @StringRes titleRes: Int = R.string.permissions_background_location_title,
        @StringRes descriptionRes: Int = R.string.permissions_background_location_description,
        @LayoutRes stepsLayoutRes: Int? =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) R.layout.view_permission_location_steps else null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_location_default,
        @StringRes actionRes: Int? = R.string.permissions_background_location_action_allow
) : ExtendedPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
