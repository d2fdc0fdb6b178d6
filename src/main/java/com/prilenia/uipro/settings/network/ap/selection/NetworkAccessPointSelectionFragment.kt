/*
 * Shows a list of network selection options and copies the chosen encryption into a view model
 * shared across the activity. In onViewCreated, navigation arguments go to populateSelection, then
 * initViews sets up the toolbar and adapter, then observeChanges subscribes. The selection list
 * feeds the adapter, and each encryptionSelection value is written to SelectedEncryptionViewModel,
 * which outlives this screen.
 */
package com.prilenia.uipro.settings.network.ap.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.AccessPointSelectionBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import javax.inject.Inject

class NetworkAccessPointSelectionFragment : BaseFragment() {

    /**
     * Injected factory for selectionViewModel; it must be set before that view model is first read
     * in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory : NetworkSelectionLazyProvider

    private lateinit var binding: AccessPointSelectionBinding
    private lateinit var adapter: NetworkSelectionAdapter

    private val selectionViewModel: NetworkSelectionViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so the encryption written here stays readable by other fragments of the
     * same activity after this one is gone.
     */
    private val settingsViewModel: SelectedEncryptionViewModel by activityViewModels()
    private val args: NetworkAccessPointSelectionFragmentArgs by navArgs()

    private fun initViews() {
        binding.toolbar.setupToolbar(null, {
            activity?.onBackPressed()
        })
        // The adapter diffs submitted lists with the view model's callback, so only changed rows
        // are rebound.
        adapter = NetworkSelectionAdapter(selectionViewModel.diffCallback)
        binding.listView.adapter = adapter
    }

    private fun observeChanges() {
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and added again on recreation.
        selectionViewModel.selectionList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        selectionViewModel.encryptionSelection.observe(viewLifecycleOwner) {
            settingsViewModel.setSelectedEncryption(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccessPointSelectionBinding.inflate(layoutInflater)

        // Required so data-binding expressions over the view model's LiveData refresh
        // automatically.
        binding.lifecycleOwner = this
        binding.setViewModel(selectionViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers attach; LiveData sends its latest value to a new observer, so
        // what this sets is still delivered.
        selectionViewModel.populateSelection(args.selectionType, args.encryption, args.channel)
        initViews()
        observeChanges()
    }
}
