/*
 * Loads every .json file under src/main/assets into Lottie's composition cache before any screen
 * asks for it. Each is keyed "asset_" plus the file name, for example asset_progress_bar.json.
 */
package testsupport

import com.airbnb.lottie.LottieCompositionFactory
import java.io.File

/**
 * The resource package Robolectric reads (target/resources.ap_, built by scripts/res.sh) carries no
 * assets, so a screen whose LottieAnimationView loads an asset (StatefulButton's progress_bar.json)
 * would fail on the main looper. This puts src/main/assets' animations into Lottie's cache under the
 * key Lottie gives assets, so the views get them as the packaged app would.
 */
object LottieAssets {
    fun preload() {
        // listFiles gives null when the folder is missing, and orEmpty turns that into no work.
        File("src/main/assets").listFiles { f -> f.name.endsWith(".json") }.orEmpty().forEach { f ->
            f.inputStream().use { LottieCompositionFactory.fromJsonInputStreamSync(it, "asset_${f.name}") }
        }
    }
}
