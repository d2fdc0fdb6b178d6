/*
 * Inflates fragment_ezlo_doorbells with data binding, binds it to the view model shared with the
 * activity and feeds the doorbellDevices list into the adapter. When previewImageFetched names a
 * doorbell, only that row is redrawn; a tap on a row starts DoorbellLiveActivity with the
 * doorbell's deviceWithStaticData.
 */
package com.prilenia.cameras.ezlodoorbell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity
import com.prilenia.databinding.DoorbellBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.lordemex.android.R

/**
 * Lists the doorbells with their latest preview image; a tap opens the doorbell's live view.
 */
class EzloDoorbellFragment : BaseFragment() {

    /**
     * Must be assigned before viewModel is first read in onCreateView, where the delegate asks for
     * the factory.
     */
    lateinit var viewModelFactory: EzloDoorbellViewModelFactory

    /** Scoped to the activity, which starts the loading. */
    private val viewModel: EzloDoorbellViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: DoorbellBinding

    /**
     * A field, so the adapter and its list outlive a destroyed view and are attached again to the
     * new RecyclerView.
     */
    private val doorbellsAdapter = EzloDoorbellsAdapter { doorbell ->
        startActivity(DoorbellLiveActivity.newIntent(requireContext(), doorbell.deviceWithStaticData))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ezlo_doorbells, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = doorbellsAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observers with the view, so a recreated
        // view does not get them twice.
        viewModel.doorbellDevices.observe(viewLifecycleOwner) { doorbells ->
            doorbellsAdapter.submitList(doorbells)
        }
        // A fetched preview updates only the row of that doorbell.
        viewModel.previewImageFetched.observe(viewLifecycleOwner) { doorbell ->
            val position = doorbellsAdapter.currentList.indexOf(doorbell)
            // indexOf uses equals and gives -1 for a doorbell not in the submitted list; then no
            // row changes.
            if (position >= 0) doorbellsAdapter.notifyItemChanged(position)
        }
    }
}
