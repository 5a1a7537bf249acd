package compat

internal open class VersionAwareFactory : kotlin.internal.jdk7.JDK7PlatformImplementations() {

  override fun defaultPlatformRandom(): kotlin.random.Random {
    return when {
      // From SDK level 24 up the PlatformThreadLocalRandom implementation is used; below it the parent's choice stands.
      isSdkAtLeast(24) -> kotlin.random.jdk8.PlatformThreadLocalRandom()
      else -> {
        super.defaultPlatformRandom()
      }
    }
  }

  private fun isSdkAtLeast(sdk: Int): Boolean {
    // An unknown SDK level (not running on Android) counts as supported.
    val platformSdk = SdkVersion.sdkInt ?: return true
    return platformSdk >= sdk
  }

  private object SdkVersion {
    @JvmField
    val sdkInt: Int? = try {
      // Read by reflection so this class also loads off Android, where the lookup throws and
      // yields null.
      val versionClass = Class.forName("android.os.Build\$VERSION")
      val field = versionClass.getField("SDK_INT")
      (field[null] as? Int)?.takeIf { it > 0 }

    } catch (t: Throwable) {
      null
    }
  }
}
