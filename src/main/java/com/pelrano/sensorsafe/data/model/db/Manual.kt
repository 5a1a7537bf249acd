/*
 * Pairs a response Product with an id that defaults to 0.
 */
package com.pelrano.sensorsafe.data.model.db

import com.pelrano.sensorsafe.data.model.response.Product

data class Manual(val id: Int = 0,
                  val product: Product)
