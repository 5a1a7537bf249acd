/*
 * Home list item contract requiring a Long identifier from each implementer.
 */
package com.pelrano.sensorsafe.data.model.ui.home

interface HomeUiItem {
    val identifier: Long
}
