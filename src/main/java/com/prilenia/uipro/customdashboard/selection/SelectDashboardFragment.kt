package com.prilenia.uipro.customdashboard.selection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prilenia.databinding.SelectDashboardBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui8.register.freemium.billing.description.BillingDescriptionActivity
import com.prilenia.util.Toaster
import com.lordemex.android.R
import javax.inject.Inject

/**
 * Lists the dashboards of the controller. A row selects or removes its dashboard; the add button
 * opens the configurator for a new one, or the upgrade screen when the plan's limit is reached.
 */
class SelectDashboardFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: SelectionViewModelProvider
    private val viewModel by viewModels<DashboardSelectionViewModel> { viewModelFactory }

    private lateinit var binding: SelectDashboardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectDashboardBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SelectDashboardAdapter(viewModel.diffCallback)
        binding.dashboardsList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.loadDashboards() }
        binding.addDashboardButton.setOnClickListener { viewModel.checkDashboardAccess() }

        viewModel.dashboards.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isLoading().observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it == true }
        viewModel.errorMessage.observe(viewLifecycleOwner, ::onConfiguratorResult)
        viewModel.showUpgradePrompt.observe(viewLifecycleOwner) {
            startActivity(BillingDescriptionActivity.newIntent(context))
        }
    }

    /**
     * The view model sends the configurator's address through errorMessage; an empty one means the
     * configurator could not be set up.
     */
    private fun onConfiguratorResult(url: String?) {
        if (url.isNullOrEmpty()) {
            Toaster.show(R.string.kUnexpectedErrorHappend)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
