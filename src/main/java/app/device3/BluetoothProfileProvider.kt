package app.device3

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides different bluetooth connection profiles for low end devices.
 */
@Singleton
class BluetoothProfileProvider @Inject constructor(
    private val deviceRecognizer: DevicePerformanceChecker,
) {
    /**
     * Starts true; holders of the returned AtomicBoolean share and can change this flag.
     */
    private var firstRun: AtomicBoolean = AtomicBoolean(true)

    /**
     * Both profiles use a 30 s connection timeout; low-end devices accept weaker signals, down to
     * -80 dBm instead of -76.
     */
    fun getProfile() = if (deviceRecognizer.isLowEndDevice()) {
        BluetoothProfile(30_000, -80)
    } else {
        BluetoothProfile(30_000, -76)
    }

    /**
     * Class representing parameters used to connect with bluetooth devices.
     */
    data class BluetoothProfile(
        val connectionTimeOutMillis: Long,
        val minimalAcceptedObdRSSILevel: Int,
    )

    fun getFirstRun() = firstRun

    companion object {
    }
}
