package app.startup

import app.task.SingleTask
import cg.Single
import cg.y_2
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import uj.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShutdownBannerRepository @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : SingleTask<Pair<Boolean, String>>() {

    private fun fetchBannerConfig(single: y_2<Pair<Boolean, String>>) {
        // The result arrives on the listener callback; the stream stays open until onBannerFetched
        // completes it.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onBannerFetched(single, it) }
    }

    private fun onBannerFetched(single: y_2<Pair<Boolean, String>>, task: Task<Boolean>) {

        if (task.isSuccessful) {
            val bannerContent = firebaseRemoteConfig.getString(URL_KEY)
            val isVisible = firebaseRemoteConfig.getBoolean(BANNER_ENABLED)
            // Values are read only after a successful fetch and activate, so they reflect the
            // active config.
            single.b(Pair(isVisible, bannerContent))
        } else {
            // A failed fetch emits nothing; since completion follows, the stream ends without a
            // value.
            Timber.d(task.exception)
        }

        // Always completes, after a value on success or without one on failure.
        single.onComplete()
    }

    override fun prepare3(): Single<Pair<Boolean, String>> {
        return Single.fromObservable { single -> fetchBannerConfig(single) }
    }

    companion object {

        private const val BANNER_ENABLED = "shut_down_banner_enabled"
        private const val URL_KEY = "shut_down_banner_url"
    }
}
