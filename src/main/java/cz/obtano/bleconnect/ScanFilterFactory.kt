package cz.obtano.bleconnect

import gf.d_2

interface ScanFilterFactory {

    /**
     * Each call builds a filter.
     */
    fun create(): d_2

}
