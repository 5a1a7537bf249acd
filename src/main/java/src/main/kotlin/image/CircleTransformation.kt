/*
 * Picasso transformation that crops an image to its centred square and draws that square as an
 * anti-aliased circle on a new bitmap of the same size.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

class CircleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size: Int = min(source.width, source.height)

        // The offsets centre the crop: a 300x200 source gives size 200, x 50 and y 0.
        val x: Int = (source.width - size) / 2
        val y: Int = (source.height - size) / 2

        val squaredBitmap: Bitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap may return the source itself when nothing is cropped, so the source is
        // recycled only when a separate copy exists.
        if (squaredBitmap != source) {
            source.recycle()
        }

        // The source may already be recycled here, so the config is taken from the cropped copy.
        val bitmap: Bitmap = Bitmap.createBitmap(size, size, squaredBitmap.config!!)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader: BitmapShader = BitmapShader(
            squaredBitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        paint.setShader(shader)
        paint.setAntiAlias(true)

        val r: Float = size / 2f
        canvas.drawCircle(r, r, r, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        return "circle"
    }
}
