/*
 * Parcel Boolean helpers that store one byte, 1 for true and 0 otherwise; only 1 reads back as
 * true.
 */
package app.devicestate

import android.os.Parcel

fun Byte.toBoolean(): Boolean = this == true.toByte()

fun Boolean.toByte(): Byte = if (this) 1.toByte() else 0.toByte()

fun Parcel.readBoolean() = readByte().toBoolean()

fun Parcel.writeBoolean(value: Boolean) = writeByte(value.toByte())
