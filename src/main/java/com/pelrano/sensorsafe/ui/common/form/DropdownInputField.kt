/*
 * Wraps a labelled Spinner whose entries are key/label pairs: they are shown by label and read
 * back by key. Items come either from setItems or from two string arrays named in XML attributes.
 * The wanted key is stored separately, so it can be set before or after the items, and each
 * setItems call reapplies it.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.pelrano.sensorsafe.R.styleable
import com.pelrano.sensorsafe.w.DropdownInputFieldBinding
import com.ralnetra.sensorsafe.R

class DropdownInputField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DropdownInputFieldBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    private var adapter: ArrayAdapter<DropdownItem>? = null
    /**
     * Holds the wanted key even while no item matches it.
     */
    private var selectedKey: String? = null

    // label, values-xml array identifier, labels-xml array identifier
    init {
        attrs?.let {
            with(context.theme.obtainStyledAttributes(
                it, styleable.DropDownInputField, 0, 0
            )) {
                try {
                    // In the styleable, index 1 is the label, 0 is the keys array and 2 is the
                    // labels array. A missing resource reads as 0, so items are set only when both
                    // arrays are given.
                    val labelString = getString(1)
                    if (labelString != null) {
                        binding.dropdownInputFieldLabel.text = labelString
                    }
                    val keysReferenceId = getResourceId(0, 0)
                    val labelsReferenceId = getResourceId(2, 0)
                    if (keysReferenceId > 0 && labelsReferenceId > 0) {
                        val keysArray = this@DropdownInputField.resources.getStringArray(keysReferenceId)
                        val labelsArray = this@DropdownInputField.resources.getStringArray(labelsReferenceId)
                        // Keys and labels are paired by index over the keys array. A size mismatch
                        // is logged only when a Timber tree is planted.
                        if (keysArray.size != labelsArray.size && timber.log.Timber.treeCount() > 0) {
                            timber.log.Timber.e(null as Throwable?, "keysArray.size != labelsArray.size")
                        }
                        setItems(keysArray.mapIndexed { index, key -> DropdownItem(key, labelsArray[index]) })
                    }
                } finally {
                    // The TypedArray is returned even if reading fails.
                    recycle()
                }
            }
        }
    }

    fun setItems(list: List<DropdownItem>) {
        adapter = ArrayAdapter(context, R.layout.view_drop_down_label, list)
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dropdownSpinner.adapter = adapter
        // Reapplies a key given earlier. For example, selectedKey "b" with keys a, b selects
        // position 1.
        selectItemByKey()
    }

    fun setSelectedKey(key: String?) {
        this.selectedKey = key
        // Null clears the spinner. A key with no matching item leaves the current selection
        // unchanged.
        if (key == null) {
            with(binding.dropdownSpinner) {
                setSelection(-1)
            }
        } else {
            selectItemByKey()
        }
    }

    private fun selectItemByKey() {
        adapter?.let {
            (0 until it.count).forEach { position ->
                if (it.getItem(position)?.key == selectedKey) {
                    with(binding.dropdownSpinner) {
                        setSelection(position, true)
                        // let, forEach and with are inline, so this return ends the whole function
                        // at the first match.
                        return
                    }
                }
            }
        }
    }

    fun getSelectedKey(): String? {
        // Reads the spinner's current item, so user picks count even though they leave selectedKey
        // unchanged. Returns null when nothing is selected.
        return (binding.dropdownSpinner.selectedItem as? DropdownItem)?.key
    }

    override fun setEnabled(enabled: Boolean) {
        // A ViewGroup doesn't pass enabled on to its children, so the label and spinner are set
        // here.
        super.setEnabled(enabled)
        binding.dropdownInputFieldLabel.isEnabled = enabled
        binding.dropdownSpinner.isEnabled = enabled
    }

    class DropdownItem(val key: String, private val label: String) {
        /**
         * ArrayAdapter displays each item's toString, so the label is what appears in the spinner.
         */
        override fun toString(): String {
            return label
        }
    }
}
