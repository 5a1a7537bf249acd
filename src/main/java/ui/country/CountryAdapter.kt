/*
 * Shows the country list in a RecyclerView, with an extra first row for the country whose code
 * matches the location code, and supplies fast-scroll section text. The location code and the list
 * can arrive in either order, so updateLocationCountry and setCountries both resolve
 * selectedCountry again. When selectedCountry is set, every list row moves down by one, and
 * toCountryPosition undoes that shift. A click on either row type goes to the presenter's
 * selectCountry, and each row shows its selected icon when its code equals the injected
 * countryCode.
 */
package ui.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CountryItemBinding
import app.ui.binding.ListItemCountryBinding
import com.ralnetra.sensorsafe.R
import com.l4digital.fastscroll.FastScroller
import app.extensions.firstCharacter
import app.extensions.setVisible
import app.model2.Country
import javax.inject.Inject
import javax.inject.Named

/**
 * countryCode may be null. It is passed unchanged to every bind to mark the chosen row.
 */
class CountryAdapter @Inject constructor(
    private val presenter: CountryPresenter,
    @param:Named("countryCode") private val countryCode: String?
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>(), FastScroller.SectionIndexer {
    /**
     * The backing list, which setCountries replaces as a whole. The location country is not
     * removed from it, so it appears both as row 0 and at its usual place.
     */
    private val countries: MutableList<Country> = ArrayList()
    /**
     * Stored so that setCountries can find the location country when the code arrived before the
     * list. It stays empty until updateLocationCountry runs.
     */
    private var locationCountryCode = ""
    /**
     * Set only when a country in the list has locationCountryCode. Whether it is set decides both
     * the extra row 0 and the one-row offset.
     */
    private var selectedCountry: Country? = null

    //No section name for country chosen from location
    override fun getSectionText(position: Int): String {
        return if (selectedCountry != null && position == 0) {
            ""
        } else {
            // For example, when the location row is present, position 5 reads the section from
            // countries[4].
            countries[toCountryPosition(position)].name.firstCharacter()
        }
    }

    override fun getItemCount(): Int {
        val count = countries.size
        // For example, 200 countries plus a matched location country give 201 rows.
        return if (selectedCountry != null) count + 1 else count
    }

    override fun onBindViewHolder(viewHolder: CountryViewHolder, position: Int) {
        // Row 0 binds the location country only when one is matched. Every other position goes
        // through toCountryPosition.
        if (position == 0 && selectedCountry != null) {
            viewHolder.bind(selectedCountry, countryCode)
        } else {
            viewHolder.bind(countries[toCountryPosition(position)], countryCode)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CountryViewHolder {
        // The viewType comes from getItemViewType: 0 is a list row and 1 is the location row.
        when (viewType) {
            0 -> {
                val binding = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.list_item_country, viewGroup, false)
                val viewHolder = CountryItemViewHolder(binding)
                binding.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound, so
                    // it follows later data changes. NO_POSITION drops the click.
                    val adapterPosition = viewHolder.bindingAdapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        presenter.selectCountry(countries[toCountryPosition(adapterPosition)])
                    }
                }
                return viewHolder
            }
            1 -> {
                val binding = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.list_item_country_location, viewGroup, false)
                val viewHolder = LocationCountryViewHolder(binding)
                binding.setOnClickListener {
                    // Only row 0 uses view type 1, so the click sends selectedCountry directly
                    // instead of looking it up by position.
                    selectedCountry?.let { country -> presenter.selectCountry(country) }
                }
                return viewHolder
            }
            else -> error("Unknown viewType: $viewType used in CountryAdapter")
        }
    }

    fun updateLocationCountry(countryCodeFromLocation: String) {
        locationCountryCode = countryCodeFromLocation
        // If the list has not loaded yet, this gives null and no extra row. setCountries tries
        // again later with the stored code.
        selectedCountry = countries.firstOrNull { it.code == countryCodeFromLocation }
        notifyDataSetChanged()
    }

    fun setCountries(countries: List<Country>) {
        this.countries.clear()
        this.countries.addAll(countries)
        // Looks up the stored location code in the new list, so a code that arrived before the
        // list now produces the extra row.
        selectedCountry = countries.firstOrNull { it.code == locationCountryCode }
        notifyDataSetChanged()
    }

    /**
     * Turns an adapter position into a countries index. With the extra row, position 1 is
     * countries[0]; without it, positions map one to one.
     */
    private fun toCountryPosition(adapterPosition: Int) = if (selectedCountry != null) adapterPosition - 1 else adapterPosition

    // The country from location, if known, is the first row and uses view type 1
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && selectedCountry != null) 1 else 0
    }

    abstract class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(country: Country?, countryCode: String?)
    }

    /**
     * Binds a regular list row through ListItemCountryBinding.
     */
    class CountryItemViewHolder(itemView: View) : CountryViewHolder(itemView) {
        override fun bind(country: Country?, countryCode: String?) {
            binding.countryNameText.text = country?.name
            binding.selectedIcon.setVisible(countryCode == country?.code)
        }


        /**
         * Created from itemView on first use, without synchronization.
         */
        private val binding by lazy(LazyThreadSafetyMode.NONE) {
            ListItemCountryBinding.bind(itemView)
        }

        companion object
    }

    /**
     * Binds the location row the same way as a list row, but through CountryItemBinding.
     */
    class LocationCountryViewHolder(itemView: View) : CountryViewHolder(itemView) {
        override fun bind(country: Country?, countryCode: String?) {
            binding.countryNameText.text = country?.name
            binding.selectedIcon.setVisible(countryCode == country?.code)
        }


        private val binding by lazy(LazyThreadSafetyMode.NONE) {
            CountryItemBinding.bind(itemView)
        }

        companion object
    }
}
