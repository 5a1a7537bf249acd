/*
 * Reports the first-run flag through a Single. consumeFirstRun is called lazily inside
 * fromCallable, so it runs once per subscription.
 */
package app.startup

import app.firstrun.FirstRunTracker
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirstRunChecker @Inject constructor(private val appStore: FirstRunTracker) : BaseSingleUseCase<Boolean>() {

    private fun loadFirstRunFlag(): Boolean = appStore.consumeFirstRun()

    override fun buildSingle(): Single<Boolean> = Single.fromCallable { loadFirstRunFlag() }
}
