/*
 * Holds one progress listener per URL in a shared singleton map, so a listener registered for a
 * URL can be looked up by that URL and later removed.
 */
package app.progress

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgressListenerRegistry @Inject constructor() {

    private val listeners = HashMap<String, ProgressListener>()

    /**
     * Returns null when no listener is registered for the URL.
     */
    fun get(url: String): ProgressListener? {
        return if (listeners.containsKey(url)) {
            listeners[url]
        } else null
    }

    /**
     * Registering again for the same URL replaces the earlier listener.
     */
    fun register(progressListener: ProgressListener, url: String) {
        listeners[url] = progressListener
    }

    fun remove(url: String) {
        listeners.remove(url)
    }
}
