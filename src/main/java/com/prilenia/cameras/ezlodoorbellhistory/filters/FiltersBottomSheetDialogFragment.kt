/*
 * Shows a bottom sheet where the user ticks recording-type and device filters and sends the chosen
 * set to a listener. newInstance puts the device names, current selection and device type into the
 * arguments; onAttach finds the listener; onViewCreated wires the buttons and submits the list
 * from createFiltersList, which also reloads selectedFilters from the arguments. Each row click
 * toggles one entry in selectedFilters, the action button sends that list, and the title sends an
 * empty list; both then dismiss.
 */
package com.prilenia.cameras.ezlodoorbellhistory.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.cameras.ezlodoorbellhistory.RecordingType
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterAdapterItem
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterHeaderItem
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem
import com.prilenia.databinding.ListScreenBinding
import com.prilenia.ui.extensions.expandOnShow
import com.lordemex.android.R

class FiltersBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ListScreenBinding

    private var onDoorbellRecordingFilterListener: OnDoorbellRecordingFilterListener? = null
    /**
     * Built at construction with a reference to onFilterClicked, so every filter row's click
     * updates this fragment's selectedFilters.
     */
    private val adapter = DoorbellsFiltersAdapter(::onFilterClicked)

    // list of doorbell names and recording types for the doorbell parameter
    private var selectedFilters = arrayListOf<FilterItem>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_filters_bottom_sheet_dialog,
            container,
            false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the expand step is
        // skipped.
        dialog?.let { dialog ->
            dialog.expandOnShow()
        }

        initViews()
    }

    private fun initViews() {
        binding.iconImage.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            onDoorbellRecordingFilterListener?.onDoorbellRecordingsFilterSelected(selectedFilters)
            dismiss()
        }

        // Sends an empty list instead of the current selection, then closes.
        binding.titleText.setOnClickListener {
            onDoorbellRecordingFilterListener?.onDoorbellRecordingsFilterSelected(ArrayList())
            dismiss()
        }

        binding.listView.adapter = adapter
        // createFiltersList overwrites selectedFilters from the arguments, so it must run before
        // any row can be clicked.
        adapter.submitList(createFiltersList())
    }

    private fun onFilterClicked(filter: FilterItem) {
        // if filter is a device, get filter with this name from selected filters list to prevent duplication
        val selectedFilter =
            if (filter.isDevice) selectedFilters.firstOrNull { it.title == filter.title }
            else selectedFilters.firstOrNull { it.recordingTypeEnum == filter.recordingTypeEnum }

        // Devices match by title and recording types by recordingTypeEnum, so the toggle works
        // even when the stored entry is not the clicked object. Example: with a type already
        // selected, clicking its row removes the stored entry; clicking again appends the clicked
        // FilterItem.
        if (selectedFilter?.let { selectedFilters.contains(it) } == true) {
            selectedFilters.remove(selectedFilter)
        } else {
            selectedFilters.add(filter)
        }
    }

    fun createFiltersList(): ArrayList<FilterAdapterItem> {
        val doorbellsList = arguments?.getStringArrayList(KEY_IN_DOORBELL_NAMES)
        // Replaces any selection made so far with the one passed in, or with an empty list when
        // none was given.
        this.selectedFilters =
            arguments?.getParcelableArrayList(KEY_IN_SELECTED_FILTERS) ?: arrayListOf()
        val deviceType = arguments?.getString(DEVICE_TYPE)
        val filtersList = arrayListOf<FilterAdapterItem>()

        filtersList.add(FilterAdapterItem.Header(FilterHeaderItem(getString(R.string.ui8_filter_category_recording_type))))
        // DOORBELLS lists every RecordingType, CAMERAS every one except RING, and any other value,
        // including a missing one, lists none, leaving the first header empty.
        RecordingType.values().forEach { recordingType ->
            when {
                // equals on a nullable String returns false for null rather than throwing.
                deviceType.equals(DOORBELLS) -> {
                    filtersList.add(FilterAdapterItem.Filter(FilterItem(recordingType)))
                }

                deviceType.equals(CAMERAS) -> {
                    if (recordingType != RecordingType.RING) {
                        filtersList.add(FilterAdapterItem.Filter(FilterItem(recordingType)))
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        // For any other deviceType the device rows follow without a header of their own.
        if (deviceType.equals(DOORBELLS)) {
            filtersList.add(FilterAdapterItem.Header(FilterHeaderItem(getString(R.string.ui7_category_doorbells))))
        } else if (deviceType.equals(CAMERAS)) {
            filtersList.add(FilterAdapterItem.Header(FilterHeaderItem(getString(R.string.device_cameras))))
        }

        // add devices to filters list
        doorbellsList?.forEach { device ->
            filtersList.add(FilterAdapterItem.Filter(FilterItem(title = device, isDevice = true)))
        }

        // mark filters as checked if they are present in KEY_IN_SELECTED_FILTERS
        selectedFilters.forEach { selectedFilter ->
            if (selectedFilter.isDevice) {
                (filtersList.firstOrNull {
                    // A selected device missing from the names or a type not offered has no row
                    // here, so firstOrNull returns null and nothing is marked.
                    it is FilterAdapterItem.Filter && it.filter.title == selectedFilter.title
                } as? FilterAdapterItem.Filter)?.filter?.isChecked = true
            } else {
                (filtersList.firstOrNull {
                    // Only the first matching row is checked, and isChecked is set on that row's
                    // FilterItem, not on the entry in selectedFilters.
                    it is FilterAdapterItem.Filter && it.filter.recordingTypeEnum == selectedFilter.recordingTypeEnum
                } as? FilterAdapterItem.Filter)?.filter?.isChecked = true
            }
        }

        return filtersList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            // The host activity wins over the parent fragment; if neither implements the interface
            // the listener stays null and both buttons only dismiss.
            context is OnDoorbellRecordingFilterListener -> {
                onDoorbellRecordingFilterListener = context
            }

            parentFragment is OnDoorbellRecordingFilterListener -> {
                onDoorbellRecordingFilterListener =
                    (parentFragment as OnDoorbellRecordingFilterListener)
            }

            else -> {
                // It's ok, nothing to do
            }
        }
    }

    interface OnDoorbellRecordingFilterListener {
        fun onDoorbellRecordingsFilterSelected(filterList: ArrayList<FilterItem>)
    }

    companion object {
        const val KEY_IN_DOORBELL_NAMES = "KEY_IN_DOORBELL_NAMES"
        const val KEY_IN_SELECTED_FILTERS = "KEY_IN_SELECTED_FILTERS"
        const val DEVICE_TYPE = "DEVICE_TYPE"
        const val DOORBELLS = "DOORBELLS"
        const val CAMERAS = "CAMERAS"

        /**
         * use this method to create new instance of FiltersBottomSheetDialogFragment
         * @param doorbellNames names of the devices offered as filters
         * @param selectedFilters filters shown as already checked
         * @param deviceType either [DOORBELLS] or [CAMERAS]
         */
        fun newInstance(
            doorbellNames: ArrayList<String>,
            selectedFilters: ArrayList<FilterItem>,
            deviceType: String,
        ): FiltersBottomSheetDialogFragment {
            // Values travel in the arguments bundle so the framework can recreate the fragment
            // with them.
            val args = Bundle()
            args.putStringArrayList(KEY_IN_DOORBELL_NAMES, doorbellNames)
            args.putParcelableArrayList(KEY_IN_SELECTED_FILTERS, selectedFilters)
            args.putString(DEVICE_TYPE, deviceType)

            val fragment = FiltersBottomSheetDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
