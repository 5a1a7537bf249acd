/*
 * Builds manual list items inside a Single from all stored manuals, the configured seat slugs, the
 * unowned flag and the account's country code.
 */
package di.providers

import app.account.AccountStore
import app.database2.DatabaseProvider
import app.manuals.ManualListItem
import app.task.SingleTask
import io.reactivex.Single
import javax.inject.Inject
import ui.manuals.ManualSectionBuilder

class ManualListLoader @Inject constructor(private val sensorSafeDatabase: DatabaseProvider,
                                           private val manualListItemsCreator: ManualSectionBuilder,
                                           private val accountStore: AccountStore) : SingleTask<List<ManualListItem>>() {

    /**
     * Until configure runs, the builder gets an empty slug list and includeUnowned false.
     */
    private var userSeatSlugs = listOf<String>()
    private var includeUnowned = false

    override fun prepare(): Single<List<ManualListItem>> {
        return Single.fromCallable {
            // The country code is read when the callable runs, not at configure time.
            manualListItemsCreator.buildItems(sensorSafeDatabase.database.manualDao().getManuals(), userSeatSlugs, accountStore.getAccount().countryCode, includeUnowned)
        }
    }

    fun configure(userSeatSlugs: List<String>, includeUnowned: Boolean): ManualListLoader {
        this.userSeatSlugs = userSeatSlugs
        this.includeUnowned = includeUnowned
        return this
    }
}
