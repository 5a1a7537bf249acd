/*
 * A fixed four-page RecyclerView adapter: pages holds resource ids, onCreateViewHolder inflates
 * one page layout, and onBindViewHolder fills it by position. isLastPage lets the screen tell when
 * the final page is showing.
 */
package app.di.tutorial

import javax.inject.Inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OnboardingTutorialPageBinding
import com.ralnetra.sensorsafe.R

/**
 * Pages of the onboarding tutorial pager (ViewPager2): each page shows one picture with its title
 * and description, in the order clip states, child left alone, family, notifications.
 */
class OnboardingTutorialAdapter @Inject constructor() : RecyclerView.Adapter<OnboardingTutorialAdapter.PageHolder>() {

    /**
     * Resource ids only, a drawable and two strings, resolved when bound.
     */
    private class Page(val image: Int, val title: Int, val info: Int)

    /**
     * List order is page order, and isLastPage compares against this size: with four pages only
     * position 3 is last.
     */
    private val pages = listOf(
        Page(R.drawable.frame_onboarding_tutorial_clip_states, R.string.tutorial_page_1_title, R.string.tutorial_page_1_description),
        Page(R.drawable.frame_onboarding_tutorial_child_alone, R.string.tutorial_page_2_title, R.string.tutorial_page_2_description),
        Page(R.drawable.frame_onboarding_tutorial_family, R.string.tutorial_page_3_title, R.string.tutorial_page_3_description),
        Page(R.drawable.frame_onboarding_tutorial_notifications, R.string.tutorial_page_4_title, R.string.tutorial_page_4_description)
    )

    class PageHolder(val binding: OnboardingTutorialPageBinding) : RecyclerView.ViewHolder(binding.root)

    /** True for the last page, where the screen's button finishes the tutorial. */
    fun isLastPage(position: Int) = position == pages.size - 1

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_tutorial_page, parent, false)
        return PageHolder(OnboardingTutorialPageBinding.bind(view))
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        // Every field is set on each bind, since a holder may be reused for another page.
        holder.binding.tutorialImage.setImageResource(page.image)
        holder.binding.tutorialTitle.setText(page.title)
        holder.binding.tutorialInfo.setText(page.info)
    }
}
