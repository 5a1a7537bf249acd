package location.di

import cg.z_2

/**
 * Geocoding runs on io; throttling and timeouts use computation.
 */
data class RxLocationSchedulers(
    val io: z_2,
    val computation: z_2
)
