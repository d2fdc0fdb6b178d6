/*
 * Shows the controller types for the hub type named in the launching intent and lets the user pick
 * one. onCreate builds the data binding, then initViews sets up the list, and observeChanges wires
 * three view-model streams: the type list goes to the adapter, a close event goes back, and a
 * selected name is forwarded. The binding must exist before initViews, since the adapter is
 * attached to its recycler view.
 */
package com.prilenia.ui8.register.freemium.connecthub.addcontroller

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.AddControllerBinding
import com.prilenia.ui8.databinding.DataBindingComponentImpl
import com.lordemex.android.R

class ControllerTypesActivity : ToolbarActivity() {

    companion object

    private val viewModel: ControllerTypesViewModel by viewModels { ControllerTypesViewModelFactory() }

    private lateinit var binding: AddControllerBinding
    private lateinit var controllerTypesAdapter: ControllerTypesAdapter

    private fun submitControllerTypes(controllerTypes: List<ControllerTypeViewData>?) {
        controllerTypesAdapter.submitList(controllerTypes)
    }

    private fun setupAdapter() {
        controllerTypesAdapter = ControllerTypesAdapter(
            viewModel.diffCallback,
        ) { viewModel.selectControllerType(it) }
        binding.recyclerView.adapter = controllerTypesAdapter
        // getStringExtra yields null when the extra is absent, so the view model may be handed
        // null here.
        viewModel.onPlatformSelected(intent.getStringExtra("HUB_TYPE_KEY"))
    }

    private fun observeChanges() {
        viewModel.closeEvent.observe(this) { finishOnSignal(it) }
        viewModel.selectedName.observe(this) { forwardTypeSelected(it) }
        viewModel.controllerTypes.observe(this) { submitControllerTypes(it) }
    }

    override fun initViews() {
        super.initViews()
        setupAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContentView so that the binding created on the next line uses this
        // component.
        DataBindingUtil.setDefaultComponent(DataBindingComponentImpl())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_controller_types)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        initViews()
        observeChanges()
    }

    private fun onTypeSelected(type: String) = Unit

    private fun forwardTypeSelected(type: String) {
        onTypeSelected(type)
    }

    /**
     * Any emitted value, including null or false, leads to onBackPressed.
     */
    private fun finishOnSignal(signal: Boolean?) {
        onBackPressed()
    }
}
