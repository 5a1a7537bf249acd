/*
 * A stateless check: init returns this unchanged, and every subscription to single() asks the
 * Facebook SDK afresh whether it is initialized.
 */
package account4

import com.facebook.FacebookSdk
import io.reactivex.Single
import javax.inject.Inject

/**
 * Tells whether "continue with Facebook" can be offered on this device: only when the Facebook
 * SDK has been set up (it has the app's Facebook application id). init() readies the check.
 */
class DeviceScanner @Inject constructor() {

    fun init() = this

    /** Read when subscribed, so a late SDK setup is still seen. */
    fun single(): Single<Boolean> = Single.fromCallable { FacebookSdk.isInitialized() }
}
