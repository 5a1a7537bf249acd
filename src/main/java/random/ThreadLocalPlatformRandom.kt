package random

import java.util.Random

/**
 * Delegates to the [java.util.Random] held by [implStorage].
 */
class ThreadLocalPlatformRandom : AbstractPlatformRandom() {
    private val implStorage = ImplStorage()

    /**
     * The instance is fetched from storage on every call rather than cached.
     */
    override fun impl(): Random = implStorage.get()
}
