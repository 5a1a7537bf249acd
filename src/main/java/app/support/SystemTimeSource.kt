/*
 * TimeSource backed by the device's default-zone clock and default time zone.
 */
package app.support

import java.time.Clock
import java.util.TimeZone

class SystemTimeSource : TimeSource {

    /**
     * Both values are read fresh from the system defaults on each call.
     */
    override fun currentTimeMillis(): Long = Clock.systemDefaultZone().millis()


    override fun getTimeZoneId(): String = TimeZone.getDefault().id
}
