/*
 * Nearby-devices card on Permission.CustomPermission with the default scan icon and null steps,
 * explanation and action. It has the same shape as BluetoothDefaultCard.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * As in the other cards, issueDescriptionRes feeds the base explanationRes and explanationRes
 * feeds stepsLayoutRes.
 */
internal class NearbyDevicesDefaultCard(
    id: PermissionType = PermissionType.NEARBY_DEVICES,
    titleRes: Int = R.string.permissions_nearby_devices_title,
    descriptionRes: Int = R.string.permissions_nearby_devices_description,
    explanationRes: Int? = null,
    issueDescriptionRes: Int? = null,
    iconRes: Int = R.drawable.ic_nearby_scan_default,
    actionRes: Int? = null
) : Permission.CustomPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)
