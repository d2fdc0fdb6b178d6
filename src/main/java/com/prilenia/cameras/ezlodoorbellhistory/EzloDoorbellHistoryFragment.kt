/*
 * Shows a list of recordings from doorbells or cameras, backed by a view model scoped to the
 * activity. The full list and the filtered list both feed one adapter and one empty label, so the
 * list that emitted last is the one on screen. Tapping a row opens the display activity. Deleting
 * a row asks for confirmation in a ChooseDialog, whose yes or no answer comes back to this
 * fragment. The calendar button and the filter button open dialogs whose results go back to the
 * view model. The binding is created in onCreateView, before onViewCreated attaches the adapter
 * and the observers.
 */
package com.prilenia.cameras.ezlodoorbellhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.prilenia.base.views.ChooseDialog
import com.prilenia.cameras.ezlodoorbell.streaming.calendar.CalendarDialogFragment
import com.prilenia.cameras.ezlodoorbellhistory.adapter.EzloDoorbellHistoryAdapter
import com.prilenia.cameras.ezlodoorbellhistory.filters.FiltersBottomSheetDialogFragment
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem
import com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem
import com.prilenia.cameras.utils.CamerasDataManager
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.FragmentEzloDoorbellHistoryBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.fragments.DeviceListController
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.lordemex.android.R

class EzloDoorbellHistoryFragment : BaseFragment(), ChoiceCallback,
    FiltersBottomSheetDialogFragment.OnDoorbellRecordingFilterListener, DeviceListController {
    private lateinit var binding: FragmentEzloDoorbellHistoryBinding

    /**
     * Must be set before viewModel is first read, and onCreateView already reads it. Reading
     * viewModel earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: EzloDoorbellHistoryViewModelFactory

    /**
     * Created when the fragment is constructed, with method references back to this fragment as
     * the row, delete and calendar callbacks.
     */
    private var historyAdapter : EzloDoorbellHistoryAdapter = EzloDoorbellHistoryAdapter(
        ::onRecordingClicked,
        ::onDeleteRecordingClicked, ::onCalendarClicked
    )

    /**
     * Scoped to the activity, so the instance is shared with the activity and outlives recreation
     * of this fragment.
     */
    private val viewModel : EzloDoorbellHistoryViewModel by activityViewModels { viewModelFactory }

    private val camerasDataManager = CamerasDataManager(this)

    private fun observeObjects() {
        // A list with no entries shows the no-recordings label and hides nothing else; the adapter
        // still receives the empty list.
        viewModel.doorbellRecordings
            .observe(viewLifecycleOwner) {
                binding.noRecordingsTV.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                historyAdapter.submitList(it)
            }
        viewModel.filteredDoorbellRecordings
            .observe(viewLifecycleOwner) {
                binding.noRecordingsTV.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                historyAdapter.submitList(it)
            }

        // The badge shows the number of active filters, for example "2", and is hidden when there
        // are none.
        viewModel.activeFilters.observe(viewLifecycleOwner) {
            binding.titleI.filterNumberTV.text = it.size.toString()
            binding.titleI.filterNumberTV.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onCalendarClicked() {
        val fm = childFragmentManager.beginTransaction()
        // Passes the current date and device ids so the calendar opens on the selected day.
        val calendarFragment = CalendarDialogFragment.newInstance(viewModel.selectedDate, viewModel.getDeviceIds())
        calendarFragment.setOnDaySelectedListener{
            // The timestamp of the picked day reloads the recordings for that day.
            viewModel.getDoorbellRecordingByTimestamp(it)
        }
        calendarFragment.show(fm, CalendarDialogFragment::class.java.simpleName)
    }

    private fun onDeleteRecordingClicked(recordingItem: RecordingItem) {
        // The id is stored before the dialog opens. chooseYes then deletes that id, and chooseNo
        // clears it.
        viewModel.setDeleteRecordingId(recordingItem.recordingId)
        showDeleteAlertDialog(getString(R.string.ui7_camera_confirmation_remove_video))
    }

    private fun onRecordingClicked(recordingItem: RecordingItem) {
        startActivity(
            EzloDoorbellHistoryDisplayActivity
                .newIntent(
                    requireContext(),
                    recordingItem.recordingKey,
                    recordingItem.recordingId,
                    recordingItem.isSnapshot
                )
        )
    }

    private fun setUpViews() {
        binding.titleI.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.titleI.filterButton.setOnClickListener {
            // When no filters have been set yet, an empty list is passed to the sheet.
            val filters = viewModel.activeFilters.value ?: arrayListOf()

            val fm = childFragmentManager.beginTransaction()
            // the type of the last device decides which filters are offered
            val deviceType = viewModel.doorbellDevices.value?.fold("") { _, device ->
                if (camerasDataManager.isCameraDevice(device.deviceWithStaticData)) {
                    CAMERAS
                } else {
                    DOORBELLS
                }
            }

            // deviceType is "" when the device list is empty, because fold returns its initial
            // value. It is also "" when the device list has not loaded, through the null fallback.
            FiltersBottomSheetDialogFragment.newInstance(
                viewModel.doorbellNames.value ?: arrayListOf(),
                filters, deviceType ?: ""
            ).show(fm, "")
        }
    }

    private fun showDeleteAlertDialog(description: String) {
        val chooseDialog = ChooseDialog(activity)
        chooseDialog.show()
        // This fragment is passed as the ChoiceCallback, so the dialog's buttons call chooseYes or
        // chooseNo below.
        chooseDialog.setupValues(this, -1, getString(R.string.ui7_ConfirmationRequired), description)
    }

    override fun chooseNo(index: Int) {
        viewModel.clearDeleteRecordingList()
    }

    override fun chooseYes(index: Int) {
        viewModel.deleteDoorbellRecording()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 31 is the binding variable id that receives the view model
        this.binding = FragmentUtils.inflateBinding(
            inflater, R.layout.fragment_ezlo_doorbell_history,
            container, 31, viewModel
        ) as FragmentEzloDoorbellHistoryBinding
        return binding.root
    }

    /**
     * Called by the filter bottom sheet. The new filters go to the view model, which drives the
     * filtered list and the badge.
     */
    override fun onDoorbellRecordingsFilterSelected(filterList: ArrayList<FilterItem>) {
        viewModel.setActiveFilters(filterList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.historyList.adapter = historyAdapter
        // The lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.lifecycleOwner = this
        setUpViews()
        observeObjects()
    }

    override fun refreshAll(showProgress: Boolean) {
        TODO("Don't need to do anything here")
    }

    override fun showOnlyFavorites(): Boolean {
        TODO("Don't need to do anything here")
    }
}

/**
 * Device type values sent to the filter bottom sheet.
 */
const val DOORBELLS = "DOORBELLS"

const val CAMERAS = "CAMERAS"
