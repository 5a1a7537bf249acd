/*
 * Drives SelectionAdapter directly. Rows are created and bound by hand against a Robolectric
 * context, clicks go through performClick, and the callback's values are recorded in chosen. After
 * the clicks, the assertions read each item's selected flag from currentList.
 */
package selection

import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The single-choice list rows: one choice at a time, a second tap clears it. */
@RunWith(RobolectricTestRunner::class)
class SelectionAdapterTest {

    /**
     * Holds every value the callback receives, including null when a choice is cleared.
     */
    private val chosen = mutableListOf<String?>()
    private val adapter = SelectionAdapter(object : SelectionAdapter.Callback<String> {
        override fun onSelected(value: String?) {
            chosen += value
        }
    })

    /**
     * Creates a new holder inside a bare FrameLayout parent and binds it at the position. Each
     * call therefore reflects the adapter's current items, not a kept row.
     */
    private fun row(position: Int): RecyclerView.ViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun choosingAnotherRowMovesTheChoiceAndTappingItAgainClearsIt() {
        adapter.submitList(listOf(SelectionAdapter.SelectionItem(value = "A"), SelectionAdapter.SelectionItem(value = "B")))

        row(0).itemView.performClick()
        assertEquals(true, row(0).itemView.findViewById<RadioButton>(R.id.custom_selection_radio).isChecked)
        row(1).itemView.performClick()
        // Tapping B moves the choice from A, and tapping it again clears it. This gives callbacks
        // A, B, then null, with no item left selected.
        row(1).itemView.performClick()

        assertEquals(listOf("A", "B", null), chosen)
        assertEquals(listOf(false, false), adapter.currentList.map { it.selected })
    }

    @Test
    fun rowShowsItsLabelOrElseItsValue() {
        // The first item has a string resource label, which is shown instead of its value. The
        // second has none, so its value is shown.
        adapter.submitList(listOf(
            SelectionAdapter.SelectionItem(labelResId = R.string.car_type_answer_yes, value = "yes"),
            SelectionAdapter.SelectionItem(value = "2019")
        ))

        assertEquals("Yes", row(0).itemView.findViewById<TextView>(R.id.custom_selection_value).text.toString())
        assertEquals("2019", row(1).itemView.findViewById<TextView>(R.id.custom_selection_value).text.toString())
    }
}
