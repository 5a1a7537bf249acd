package com.pelrano.sensorsafe.data.model.annotation

enum class VehicleType(val value: Long) {
    ICE(0),

    /** car is hybrid **/
    HYBRID(1),

    /** app started in simulator mode **/
    SIMULATOR(2),

    OBD_DISABLED(3),

    MAZDA(4);

    companion object {

        /**
         * Lookup from stored numeric value to constant; values must stay unique or later entries
         * overwrite earlier ones.
         */
        private val map = VehicleType.values().associateBy(VehicleType::value)

        /**
         * returns whether car info is supported for the given vehicle type
         * **/
        fun hasCarInfoSupport(type: VehicleType) = when (type) {
            VehicleType.ICE -> true
            VehicleType.HYBRID -> true
            VehicleType.SIMULATOR -> true
            VehicleType.OBD_DISABLED, VehicleType.MAZDA -> false
        }

        /**
         * Returns null for an unknown value, e.g. from(7) is null.
         */
        fun from(value: Long) = VehicleType.map[value]

    }

}
