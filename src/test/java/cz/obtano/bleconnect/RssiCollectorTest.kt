/*
 * Checks that RssiCollector polls readRssi on each added connection and keeps emitting for the
 * healthy one after another connection's read fails.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class RssiCollectorTest {
    /**
     * Builds a dynamic proxy of RxBleConnection that answers only readRssi, with the given Single.
     * Any other method throws, so the test fails if the collector calls anything else.
     */
    private fun connection(read: () -> Single<Int>) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(RxBleConnection::class.java)
    ) { _, method, _ -> if (method.name == "readRssi") read() else throw UnsupportedOperationException(method.name) } as RxBleConnection

    @Test fun readsEachDeviceInTurnAndDropsOneWhoseReadFails() {
        val collector = RssiCollector(requestIntervalMilliseconds = 5)
        val a = DeviceIdentifier("AA:AA:AA:AA:AA:AA")
        val b = DeviceIdentifier("BB:BB:BB:BB:BB:BB")
        collector.addConnection(a, connection { Single.just(-40) })
        collector.addConnection(b, connection { Single.error(IllegalStateException("gone")) })
        // With a 5 ms interval, four values arrive well inside the 5-second timeout. All four
        // coming from a shows that the failing read of b produced no value.
        val values = collector.observe().take(4).timeout(5, TimeUnit.SECONDS).toList().blockingGet()
        collector.dispose()
        assertEquals(List(4) { RssiCollector.MeasuredRssiValue(a, -40) }, values)
    }
}
