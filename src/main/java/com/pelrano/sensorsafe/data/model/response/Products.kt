/*
 * Response model that wraps a list of Product entries in its products field.
 */
package com.pelrano.sensorsafe.data.model.response

data class Products(val products: List<Product>)
