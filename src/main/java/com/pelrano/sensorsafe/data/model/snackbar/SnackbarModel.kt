/*
 * Holds a snackbar's id, its styled Spanned text and its display options.
 */
package com.pelrano.sensorsafe.data.model.snackbar

import android.text.Spanned

data class SnackbarModel(val id: Int, val text: Spanned, val options: SnackbarModelOptions)
