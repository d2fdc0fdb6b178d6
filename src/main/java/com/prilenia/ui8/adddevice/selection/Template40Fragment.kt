/*
 * Shows one add-device wizard step for template 40 and binds two view models to it. The
 * SelectionPresenter is created only when a WizardCallbackHub is found among the parents or the
 * context, and it goes to the layout in onCreateView. The SelectionViewModel built for each step
 * arrives later through showStep and replaces the one bound before. Countdown updates and
 * permission grants are ignored.
 */
package com.prilenia.ui8.adddevice.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.ItemAddDeviceStepTemplate40Binding
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment
import com.prilenia.ui8.utils.permissions.PermissionGrantedCallback
import com.lordemex.android.R

class Template40Fragment : BaseStepFragment<SelectionView>(), SelectionNavigator, PermissionGrantedCallback {
    /**
     * Stays null until showStep runs, and is replaced on each later step.
     */
    private var stepViewModel: SelectionViewModel? = null
    private lateinit var binding: ItemAddDeviceStepTemplate40Binding


    companion object Factory {
        fun newInstance(@NonNull stepItem: BaseStepItem) =
                Template40Fragment().apply { arguments = createArguments(stepItem) }
    }

    override fun updateCountdown(minutes: Int, seconds: Int) {
        // do nothing
    }

    override fun showStep(baseStepItem: BaseStepItem) {
        // The step is skipped while the fragment is detached from an activity.
        activity ?: return
        // The factory's result is cast to SelectionViewModel; any other step type throws a
        // ClassCastException here.
        stepViewModel = WizardStepItemFactory.createStep(
            requireActivity(),
            baseStepItem, this.viewModel!!
        ) as SelectionViewModel
        binding.setViewModel(this.stepViewModel)
    }

    override fun createViewModel(): SelectionView? {
        val wizardListener =
            FragmentUtils.findParentOrContext(this, WizardCallbackHub::class.java, false)
        // Returns null when no WizardCallbackHub is found.
        return wizardListener?.let { SelectionPresenter(this, it, stepItem) }
    }

    override fun onCreateView(
            @NonNull inflater: LayoutInflater,
            @Nullable container: ViewGroup?,
            @Nullable savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_add_device_step_template40,
            container,
            false
        )
        // The layout receives the presenter here, while the per-step view model is bound
        // separately in showStep.
        this.binding.setItemViewModel(this.viewModel)
        return binding.root
    }

    override fun onGranted() {
        // do nothing
    }
}
