/*
 * Stores per-device thumbnails in filesDir. saveImage writes a scaled JPEG named from the device
 * identifier and the clock's milliseconds. deleteOtherImages removes the other files for that
 * device by matching the same name prefix.
 */
package app.images

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import bitmaps.BitmapLoader
import java.io.File
import java.time.Clock
import javax.inject.Inject

class DeviceStorage @Inject constructor(
    private val application: Application,
    private val filesDir: File,
    private val clock: Clock
) {

    /**
     * When BitmapLoader gives null, no file is written, but saveImage still returns the Uri of the
     * file it would have written.
     */
    private fun saveThumbnail(uri: Uri, file: File) {
        val bitmap = BitmapLoader.loadScaledBitmap(application.applicationContext, uri, 200)
        if (bitmap != null) {
            BitmapLoader.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 80)
        }
    }

    /**
     * A null uri equals no file's Uri, so every file with the prefix is deleted. If listFiles
     * returns null, nothing is deleted.
     */
    fun deleteOtherImages(identifier: String, uri: Uri?) {
        // Find all thumbnails for this device, apart from the selected one
        filesDir.listFiles()
            ?.filter { it.name.startsWith("${identifier}_") }
            ?.filter { uri != Uri.fromFile(it) }
            ?.forEach { it.delete() }
    }

    fun saveImage(identifier: String, source: Uri): Uri {
        // For example, identifier "abc" with clock.millis() 42 gives "abc_42.jpg", which
        // deleteOtherImages later matches through the "abc_" prefix.
        val file = File(filesDir, "${identifier}_${clock.millis()}.jpg")
        saveThumbnail(source, file)
        return Uri.fromFile(file)
    }
}
