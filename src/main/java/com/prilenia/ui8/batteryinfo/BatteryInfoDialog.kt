/*
 * Shows a battery warning as a full dialog styled with Dialog95, using data binding to a
 * BatteryInfoViewModel created by its factory. The warning type comes from the fragment arguments
 * and is passed to the view model. The dialog closes itself whenever the view model's dismissEvent
 * emits.
 */
package com.prilenia.ui8.batteryinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.prilenia.databinding.ItemActionBinding
import com.lordemex.android.R

class BatteryInfoDialog : DialogFragment() {
    private lateinit var binding: ItemActionBinding
    private val viewModel: BatteryInfoViewModel by viewModels { BatteryInfoViewModelFactory() }

    private fun initWarningType() {
        // The WARNING_TYPE_KEY argument must be set, because casting a missing value to String
        // throws.
        viewModel.showWarning(arguments?.getString("WARNING_TYPE_KEY") as String)
        observeChanges()
    }

    private fun observeChanges() {
        // Any emitted value dismisses the dialog, and its content is ignored.
        viewModel.dismissEvent.observe(this, Observer {
            dismiss()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog95)
        initWarningType()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_battery_info_popup, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        initWarningType()

        return binding.root
    }

    companion object
}
