/*
 * Feeds a ViewPager2 from an ordered list of manual pages, each pairing an integer id, an already
 * built fragment and a title. Pages are appended with addPage, and positions are list indices. The
 * page id also serves as the item id, so the state adapter can match saved fragments to pages.
 */
package app.manual

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import javax.inject.Inject

class ManualPagerAdapter @Inject constructor(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pages = ArrayList<ManualPage>()

    fun addPage(pageId: Int, fragment: Fragment, title: String) {
        pages.add(ManualPage(pageId, fragment, title))
    }

    /**
     * Returns null when no page has the id; if ids repeat, the index of the first match is
     * returned.
     */
    fun indexOfPageId(pageId: Int): Int? =
        pages.find { it.id == pageId }?.let {
            pages.indexOf(it)
        }

    override fun createFragment(position: Int): Fragment = pages[position].fragment

    override fun getItemCount(): Int = pages.size

    override fun getItemId(position: Int): Long = pages[position].id.toLong()

    override fun containsItem(itemId: Long): Boolean = pages.any { it.id.toLong() == itemId }

    fun getPageTitle(position: Int) = pages[position].title

    private data class ManualPage(val id: Int, val fragment: Fragment, val title: String)
}
