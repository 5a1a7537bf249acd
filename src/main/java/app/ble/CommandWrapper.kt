/*
 * Lets a protobuf CommandDTO travel in a Parcel by writing its serialized bytes behind a length
 * prefix and parsing them back when read.
 */
package app.ble

import android.os.Parcel
import android.os.Parcelable
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.CommandDTO

data class CommandWrapper(val holder: CommandDTO) : Parcelable {
    /**
     * Reads the length first to size the buffer and then the bytes, mirroring writeToParcel; both
     * must keep this same order.
     */
    constructor(parcel: Parcel) : this(
        ByteArray(parcel.readInt())
            .also { parcel.readByteArray(it) }
            .let { CommandDTO.parseFrom(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        holder.toByteArray().let {
            parcel.writeInt(it.size)
            parcel.writeByteArray(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommandWrapper> {
        override fun createFromParcel(parcel: Parcel): CommandWrapper {
            return CommandWrapper(parcel)
        }

        override fun newArray(size: Int): Array<CommandWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
