/*
 * Adds a suppressed exception with the platform's Throwable.addSuppressed when the reflectively
 * read Android SDK level is 19 or higher, or unknown, and otherwise falls back to the inherited
 * ThrowableHelper behaviour.
 */
package app.errors

import kh.ThrowableHelper

open class ThrowableSuppressor : ThrowableHelper() {
    public override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) cause.addSuppressed(exception)
        else super.addSuppressed(cause, exception)
    }

    private fun isSdkAtLeast(sdkLevel: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        // A null level counts as new enough; it comes from a failed lookup or a non-positive
        // value.
        return sdkInt == null || sdkInt >= sdkLevel
    }

    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (ignored: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
