/*
 * Nearby-devices card on Permission.SimplePermission carrying only the title, description and
 * allowed icon. Steps, explanation and action default to null.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * Constructor arguments go straight to the base under renamed slots, with explanationRes going to
 * stepsLayoutRes and issueDescriptionRes to explanationRes.
 */
internal class NearbyDevicesAllowedCard(
    id: PermissionType = PermissionType.NEARBY_DEVICES,
    titleRes: Int = R.string.permissions_nearby_devices_title,
    descriptionRes: Int = R.string.permissions_nearby_devices_description,
    explanationRes: Int? = null,
    issueDescriptionRes: Int? = null,
    iconRes: Int = R.drawable.ic_nearby_scan_allowed,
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
