/*
 * Defines installation states, with REGISTERED as the sole constant.
 */
package com.pelrano.sensorsafe.data.model.db

enum class InstallationStatus {
    REGISTERED
}
