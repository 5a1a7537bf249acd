/*
 * Screen that lets the user pick a car type from up to six selectable cards and passes the choice
 * back through a callback. newInstance stores the allowed types and an optional preselected type
 * in the arguments, and onViewCreated hands both to the presenter. The presenter then drives the
 * view through the CarTypeView methods: it reveals options, syncs card selection, and moves the
 * continue button between disabled, active and progress states. Card listeners turn a selection
 * plus an optional yes/no answer into a CarType for restoreCarType, and submitCarType delivers the
 * final type to the listener set with setOnTypeSelected.
 */
package com.pelrano.sensorsafe.ui.cartype

import android.os.Bundle
import android.view.View
import app.extensions.getBundleParcelable
import app.extensions.hideView
import app.extensions.requireBundleParcelableList
import app.extensions.showView
import app.fragmentbinding.viewBinding
import cartype.CarTypePresenter
import cartype.CarTypeView
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.databinding.FragmentCarTypeBinding
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.common.cartype.CarTypeCard
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class CarTypeFragment : BaseFragment(R.layout.fragment_car_type), CarTypeView {

    @Inject
    lateinit var presenter: CarTypePresenter

    private val binding by viewBinding(FragmentCarTypeBinding::bind)

    /**
     * Set by the host through setOnTypeSelected; while it is null, submitCarType does nothing.
     */
    private var onTypeSelected: ((CarType) -> Unit)? = null

    /**
     * Called from BaseFragment.onCreateView, so presenter is injected before onViewCreated uses
     * it.
     */
    override fun initComponent() {
        App.applicationComponent
            .createCarTypeFragmentComponent(CarTypeFragmentComponent.CarTypeModule(this))
            .inject(this)
    }

    /**
     * Unselects every card except the given one; for example, selecting the electric card
     * unselects the other five.
     */
    private fun deselectOthers(card: CarTypeCard) {
        listOf(
            binding.engineStandardContainer, binding.engineElectricContainer,
            binding.engineIncompatibleContainer, binding.engineSimulatorContainer,
            binding.engineHybridContainer, binding.engineHybridOnlyContainer
        )
            .filter { it != card }
            .forEach { it.setSelected(false) }
    }

    /**
     * Each card reports whether it is selected and, for cards with a follow-up question, the
     * answer, which is null while unanswered. Every path ends in exactly one restoreCarType call,
     * with null meaning there is no usable selection.
     */
    private fun setupListeners() {
        binding.engineStandardContainer.setOnSelectionChanged { sel, ans ->
            deselectOthers(binding.engineStandardContainer)

            // Example: if the card is selected with answer true the result is
            // STANDARD_WITH_START_STOP, with false it is STANDARD, and with no answer the type is
            // cleared.
            if (sel) {
                when (ans) {
                    true -> presenter.restoreCarType(CarType.STANDARD_WITH_START_STOP)

                    false -> presenter.restoreCarType(CarType.STANDARD)

                    null -> presenter.restoreCarType(null)
                }
            } else {
                presenter.restoreCarType(null)
            }
        }

        binding.engineElectricContainer.setOnSelectionChanged { sel, _ ->
            deselectOthers(binding.engineElectricContainer)
            if (sel) {
                presenter.restoreCarType(CarType.ELECTRIC)
            } else {
                presenter.restoreCarType(null)
            }
        }

        // Same shape as the standard card: answer true maps to HYBRID_WITH_PLUG and false maps to
        // HYBRID.
        binding.engineHybridContainer.setOnSelectionChanged { sel, ans ->
            deselectOthers(binding.engineHybridContainer)
            if (sel) {
                when (ans) {
                    true -> presenter.restoreCarType(CarType.HYBRID_WITH_PLUG)

                    false -> presenter.restoreCarType(CarType.HYBRID)

                    null -> presenter.restoreCarType(null)
                }
            } else {
                presenter.restoreCarType(null)
            }
        }

        // This card has no question and always maps to plain HYBRID; hideHybridOption shows it in
        // place of the question card.
        binding.engineHybridOnlyContainer.setOnSelectionChanged { sel, _ ->
            deselectOthers(binding.engineHybridOnlyContainer)
            if (sel) {
                presenter.restoreCarType(CarType.HYBRID)
            } else {
                presenter.restoreCarType(null)
            }
        }

        binding.engineIncompatibleContainer.setOnSelectionChanged { sel, _ ->
            deselectOthers(binding.engineIncompatibleContainer)
            if (sel) {
                presenter.restoreCarType(CarType.INCOMPATIBLE)
            } else {
                presenter.restoreCarType(null)
            }
        }

        binding.engineSimulatorContainer.setOnSelectionChanged { sel, _ ->
            deselectOthers(binding.engineSimulatorContainer)
            if (sel) {
                presenter.restoreCarType(CarType.SIMULATOR)
            } else {
                presenter.restoreCarType(null)
            }
        }

        binding.continueButton.setOnActiveClickListener {
            presenter.onConfirmCarType()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before any presenter call below, since showAllowedCarTypes and
        // onCarTypeSelected may call back into this view.
        presenter.attachView(this)

        val arguments = arguments
        // Throws IllegalArgumentException if the fragment was built without arguments; newInstance
        // always sets them.
        require(arguments != null)

        // The list stored under this key is the full set of allowed types, despite the key's name.
        presenter.showAllowedCarTypes(
            arguments.requireBundleParcelableList(ARG_ALLOW_INCOMPATIBLE_CAR_TYPE, CarType::class.java)
        )

        // Optional: newInstance leaves the key out when no type was given, and then no initial
        // selection is pushed.
        val carType = arguments.getBundleParcelable(ARG_CAR_TYPE, CarType::class.java)
        carType?.let(presenter::onCarTypeSelected)

        // Registered last, so the selection state the presenter pushes above does not reach these
        // listeners.
        setupListeners()
    }

    override fun onDestroyView() {
        // Detached before the view is torn down, so the presenter stops calling view methods that
        // use the binding.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Reveals the limited-selection warning; no card's visibility changes here.
     */
    override fun hideCarTypeOption() {
        binding.warningLimitedSelection.showView()
    }

    /**
     * The presenter calls this when a type is chosen, and clearCarTypeSelection switches the
     * button back to disabled with the same label.
     */
    override fun markCarTypeSelected() {
        binding.continueButton.setState(
            StatefulButton.State.ActiveState(getString(R.string.continue_button))
        )
    }

    override fun clearCarTypeSelection() {
        binding.continueButton.setState(
            StatefulButton.State.DisabledState(getString(R.string.continue_button))
        )
    }

    override fun showCountryCode(countryCode: String) {
        binding.countryCodeView.setCountryCode(countryCode)
    }

    /**
     * Resets all six cards, then selects the one matching type; a null type leaves everything
     * unselected. A second pass sets the answer, but only for the two cards that have a follow-up
     * question.
     */
    override fun notifyCarTypeChanged(type: CarType?) {
        binding.run {
            engineStandardContainer.setSelected(false)
            engineElectricContainer.setSelected(false)
            engineIncompatibleContainer.setSelected(false)
            engineSimulatorContainer.setSelected(false)
            engineHybridContainer.setSelected(false)
            engineHybridOnlyContainer.setSelected(false)

            when (type) {
                CarType.STANDARD -> {
                    engineStandardContainer.setSelected(true)
                }

                CarType.STANDARD_WITH_START_STOP -> {
                    engineStandardContainer.setSelected(true)
                }

                CarType.ELECTRIC -> {
                    engineElectricContainer.setSelected(true)
                }

                // HYBRID selects both hybrid cards, since either one may be the visible card after
                // hideHybridOption.
                CarType.HYBRID -> {
                    engineHybridContainer.setSelected(true)
                    engineHybridOnlyContainer.setSelected(true)
                }

                CarType.HYBRID_WITH_PLUG -> {
                    engineHybridContainer.setSelected(true)
                }

                CarType.INCOMPATIBLE -> {
                    engineIncompatibleContainer.setSelected(true)
                }

                CarType.SIMULATOR -> {
                    engineSimulatorContainer.setSelected(true)
                }

                else -> {}
            }

            // Example: STANDARD_WITH_START_STOP selects the standard card and sets its answer to
            // true, while ELECTRIC leaves both answers unchanged.
            when (type) {
                CarType.STANDARD -> {
                    engineStandardContainer.answer = false
                }

                CarType.STANDARD_WITH_START_STOP -> {
                    engineStandardContainer.answer = true
                }

                CarType.HYBRID -> {
                    engineHybridContainer.answer = false
                }

                CarType.HYBRID_WITH_PLUG -> {
                    engineHybridContainer.answer = true
                }

                else -> {}
            }
        }
    }

    /**
     * Swaps the hybrid card that has a question for the hybrid-only card, which maps straight to
     * HYBRID.
     */
    override fun hideHybridOption() {
        binding.engineHybridContainer.hideView()
        binding.engineHybridOnlyContainer.showView()
    }

    override fun showIncompatibleOption() {
        binding.engineIncompatibleContainer.showView()
    }

    override fun showSimulatorOption() {
        binding.engineSimulatorContainer.showView()
    }

    override fun showElectricOption() {
        binding.engineElectricContainer.showView()
    }

    override fun prepareCarTypeSubmit() {
        // Progress state takes no label, unlike the active and disabled states.
        binding.continueButton.setState(StatefulButton.State.ProgressState)
    }

    override fun submitCarType(carType: CarType) {
        onTypeSelected?.invoke(carType)
    }

    fun setOnTypeSelected(listener: ((CarType) -> Unit)?) {
        onTypeSelected = listener
    }

    companion object {
        private const val ARG_ALLOW_INCOMPATIBLE_CAR_TYPE = "allow_incompatible_car_type"

        private const val ARG_CAR_TYPE = "car_type"

        fun newInstance(
            allowedCarTypes: List<CarType>,
            type: CarType?
        ) = CarTypeFragment().apply {
            arguments = Bundle().apply {
                // putParcelableArrayList requires an ArrayList, so the list is copied into one.
                putParcelableArrayList(
                    ARG_ALLOW_INCOMPATIBLE_CAR_TYPE,
                    ArrayList(allowedCarTypes)
                )

                type?.let { putParcelable(ARG_CAR_TYPE, it) }
            }
        }
    }
}
