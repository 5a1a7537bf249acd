/*
 * Finds the id of the stored manual whose product slug matches a given slug, returning -1 when
 * nothing matches, with setSlug called first.
 */
package di.providers

import app.database2.DatabaseProvider
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class ManualIdBySlugLoader @Inject constructor(private val sensorSafeDatabase: DatabaseProvider) : BaseSingleUseCase<Int>() {

    /**
     * Read only when the callable runs, so setSlug must come before execution or the lateinit
     * access throws.
     */
    private lateinit var slug: String

    override fun buildSingle(): Single<Int> {
        return Single.fromCallable {
            val manuals = sensorSafeDatabase.database.manualDao().getManuals()
            if (manuals.isNotEmpty()) {
                manuals.find { it.product.slug == slug }?.id ?: -1
            } else
                -1
        }
    }

    fun setSlug(slug: String): ManualIdBySlugLoader {
        this.slug = slug
        return this
    }
}
