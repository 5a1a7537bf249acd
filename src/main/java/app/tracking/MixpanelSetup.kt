/*
 * Identifies the Mixpanel user by the store's device ID, then records that ID and the app package
 * name on the user profile.
 */
package app.tracking

import android.content.Context
import clock.Clock2 as TrackingStore
import com.mixpanel.android.mpmetrics.MixpanelAPI

object MixpanelSetup {
    fun configure(
        mixpanelApi: MixpanelAPI,
        trackingStore: TrackingStore,
        context: Context,
        withAlias: Boolean
    ) {
        val deviceId = trackingStore.deviceId()
        // When an alias is requested it is created before identify, using the same device ID.
        if (withAlias) {
            mixpanelApi.alias(deviceId, null)
        }
        mixpanelApi.identify(deviceId)
        mixpanelApi.people.set("\$device_id", deviceId)
        mixpanelApi.people.set("App ID", context.packageName)
    }
}
