/*
 * Hosts a camera dashboard section. It gets a CameraSectionViewModel for each section id, gives
 * its diff callback to the list adapter, and shows a single cell normally or a three-column grid
 * in edit mode. A device selected in the view model opens a live-view screen chosen by subcategory
 * and feature flags. An expanded-section event restores the saved selection once.
 */
package com.prilenia.uipro.dashboard.sections.camera

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prilenia.cameras.activities.CameraStreamingActivity
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity
import com.prilenia.uipro.dashboard.DashboardViewModelFactory
import com.prilenia.uipro.dashboard.sections.DashboardSectionAdapter
import com.prilenia.uipro.dashboard.sections.DashboardSectionView
import com.prilenia.uipro.dashboard.utils.RatioGridLayoutManager
import com.prilenia.util.FeatureFlags
import com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel as CameraViewData
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.configuration.DashboardSection
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class CamerasSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : DashboardSectionView<CameraViewData, DevicesAdapter.ItemViewHolder, CameraSectionViewModel>(context, attrs, defStyleAttr) {
    /**
     * Building the adapter on first use also forces the view model to be created.
     */
    private val adapterLazy: Lazy<DevicesAdapter> = lazy { DevicesAdapter(this.viewModel.adapterCallback) }
    private val viewModelLazy: Lazy<CameraSectionViewModel> = lazy {
        // The key is dashboardSection.id, so each section in the same activity gets its own
        // instance. The id is read on first access, so the section bound at that moment decides
        // which instance is kept.
        return@lazy ViewModelProvider(activity, DashboardViewModelFactory()).get(dashboardSection.id, CameraSectionViewModel::class.java)
    }
    override val dialogTitle: String = context.getString(R.string.uipro_select_cameras)
    override val columnCount: Int = 1
    override val rowCount: Int = 1
    override val hasFilter: Boolean = true

    override fun bindSection(dashboardSection: DashboardSection) {
        super.bindSection(dashboardSection)
        // Starts with the non-edit layout, 1 × 1 = 1 cell, which matches the values setEditMode
        // uses when leaving edit mode.
        this.binding.recyclerView.layoutManager = RatioGridLayoutManager(context, this.rowCount, 0, false, this.rowCount * this.columnCount, false)
    }

    override val adapter: DashboardSectionAdapter<CameraViewData, DevicesAdapter.ItemViewHolder>
        get() = this.adapterLazy.value

    override val viewModel: CameraSectionViewModel
        get() = this.viewModelLazy.value

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.deviceSelectionSubject.observe(lifecycleOwner, object : Observer<DeviceWithStaticData> {
            override fun onChanged(it: DeviceWithStaticData?) {
                if (it == null) {
                    return
                }
                // Subcategory 3 always opens the doorbell screen. Any other device opens
                // CameraStreamingActivity only when all three streaming flags are off, and opens
                // the doorbell screen otherwise; for example, subcategory 5 with live view enabled
                // goes to DoorbellLiveActivity.
                if (it.device.subcategoryNum == 3) {
                    val intent = DoorbellLiveActivity.newIntent(context, it)
                    context.startActivity(intent)
                } else if (!FeatureFlags.isLiveStreamingEnabled() && !FeatureFlags.isDoorbellStreamingEnabled() && !FeatureFlags.isLiveViewEnabled()) {
                    context.startActivity(CameraStreamingActivity.getIntent(context, it.device.idPK))
                } else {
                    val intent = DoorbellLiveActivity.newIntent(context, it)
                    context.startActivity(intent)
                }
            }
        })
        viewModel.sectionExpandedLiveData.observe(this.lifecycleOwner, Observer {
            // Setting the flag back to false afterwards stops restoreSelection from running again
            // for the same expansion.
            if (it) {
                viewModel.restoreSelection()
                viewModel.setSectionExpanded(false)
            }
        })
    }

    override fun setEditMode(isInEditMode: Boolean) {
        super.setEditMode(isInEditMode)
        var columnCount = if (isInEditMode) 3 else 1
        // Each toggle builds a new layout manager and reattaches the adapter, so the grid switches
        // between 1 and 3 columns. The page indicator is given the same grid size.
        this.binding.recyclerView.layoutManager = RatioGridLayoutManager(context, this.rowCount, 0, false, columnCount, isInEditMode)
        this.binding.recyclerView.adapter = adapter
        this.binding.indicator.setGridSize(columnCount, this.rowCount)
    }
}
