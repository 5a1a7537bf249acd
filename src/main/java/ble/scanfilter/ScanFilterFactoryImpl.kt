package ble.scanfilter

import cz.obtano.bleconnect.ScanFilterFactory
import gf.d_2

class ScanFilterFactoryImpl : ScanFilterFactory {
    @Suppress("DEPRECATION")
    override fun create(): d_2 {
        // Builds the scan filter with manufacturer id 1221 and empty data, so any payload from
        // that id passes.
        return d_2.b_2()
            .apply { d(1221, ByteArray(0)) }
            .a()
    }
}
