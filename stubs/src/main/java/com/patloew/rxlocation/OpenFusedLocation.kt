// Part of the location stand-in (standin/location/LocationChooser.kt): RxLocation's FusedLocation
// has a package-private constructor, so the stand-in's subclass reaches it through this one.
package com.patloew.rxlocation

open class OpenFusedLocation(rxLocation: RxLocation) : FusedLocation(rxLocation)
