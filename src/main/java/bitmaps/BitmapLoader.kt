/*
 * Loads content URIs as downsampled, EXIF-rotated bitmaps and writes bitmaps to files.
 * loadScaledBitmap reads only the bounds, derives a sample size, decodes the pixels, then rotates
 * by the orientation tag. Every failure is logged and yields null.
 */
package bitmaps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import timber.log.Timber

object BitmapLoader {
    fun loadScaledBitmap(context: Context, uri: Uri, requestedSize: Int): Bitmap? {
        val options = BitmapFactory.Options().apply {
            // The first pass fills only outWidth and outHeight without allocating pixels; RGB_565
            // keeps the real decode at two bytes per pixel.
            inJustDecodeBounds = true
            inPreferredConfig = Bitmap.Config.RGB_565
        }

        val fileDescriptor = try {
            context.contentResolver.openFileDescriptor(uri, "r")
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }

        return if (fileDescriptor != null) {
            try {
                fileDescriptor.use {
                    BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
                    options.inSampleSize = calculateInSampleSize(options, requestedSize, requestedSize)
                    options.inJustDecodeBounds = false
                    val bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
                    // A missing tag reads as 0. Any value other than 3, 6 or 8, mirrored ones
                    // included, leaves the bitmap unrotated.
                    val orientation = ExifInterface(it.fileDescriptor).getAttributeInt("Orientation", 0)
                    // EXIF orientation values 3, 6 and 8 mean the image is stored rotated
                    val rotationAngle = when (orientation) {
                        3 -> 180f
                        6 -> 90f
                        8 -> 270f
                        else -> 0f
                    }
                    // A zero angle returns the decoded bitmap itself; other angles produce a
                    // filtered, rotated copy.
                    return@use bitmap.rotate(rotationAngle)
                }
            } catch (e: Exception) {
                Timber.d(e)
                return null
            }
        } else {
            Timber.d(FileNotFoundException("Unable to read from uri: '$uri'"))
            null
        }
    }

    private fun Bitmap.rotate(degrees: Float): Bitmap {
        if (degrees == 0f) {
            return this
        }

        return Matrix().run {
            postRotate(degrees)

            val width = width
            val height = height
            Bitmap.createBitmap(this@rotate, 0, 0, width, height, this, true)
        }
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmap(
        bitmap: Bitmap,
        destinationFile: File,
        compressFormat: Bitmap.CompressFormat?,
        quality: Int
    ) {
        // The stream is closed even if compress throws; a null compressFormat throws
        // NullPointerException.
        destinationFile.outputStream().use { stream ->
            bitmap.compress(compressFormat!!, quality, stream)
        }
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Integer division rounds down, so both decoded sides stay at least the requested size:
        // 4000x3000 at size 1000 gives min(4, 3) = 3. An image smaller than the request gives 0,
        // which BitmapFactory treats as 1; a requested size of 0 throws ArithmeticException.
        val inSampleSizeWidth = options.outWidth / reqWidth
        val inSampleSizeHeight = options.outHeight / reqHeight
        return minOf(inSampleSizeWidth, inSampleSizeHeight)
    }
}
