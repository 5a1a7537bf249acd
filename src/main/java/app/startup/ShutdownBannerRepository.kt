/*
 * Reads the shutdown-banner settings from Firebase Remote Config. prepare starts fetchAndActivate
 * and, once that completes, emits whether the banner is enabled together with its URL string.
 */
package app.startup

import app.task.SingleTask
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.Single
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShutdownBannerRepository @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : SingleTask<Pair<Boolean, String>>() {

    private fun fetchBannerConfig(single: Emitter<in Pair<Boolean, String>>) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onBannerFetched(single, it) }
    }

    private fun onBannerFetched(single: Emitter<in Pair<Boolean, String>>, task: Task<Boolean>) {

        if (task.isSuccessful) {
            // The values are read only after a successful fetchAndActivate, so they come from the
            // activated config.
            val bannerContent = firebaseRemoteConfig.getString(URL_KEY)
            val isVisible = firebaseRemoteConfig.getBoolean(BANNER_ENABLED)
            single.onNext(Pair(isVisible, bannerContent))
        } else {
            Timber.e(task.exception)
        }

        // onComplete runs in both branches. After a failed fetch nothing was emitted, so
        // singleOrError turns the empty Observable into a NoSuchElementException error.
        single.onComplete()
    }

    override fun prepare(): Single<Pair<Boolean, String>> {
        return Observable.create<Pair<Boolean, String>> { single -> fetchBannerConfig(single) }.singleOrError()
    }

    companion object {

        private const val BANNER_ENABLED = "shut_down_banner_enabled"
        private const val URL_KEY = "shut_down_banner_url"
    }
}
