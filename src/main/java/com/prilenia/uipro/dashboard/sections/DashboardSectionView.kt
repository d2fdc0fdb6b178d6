/*
 * Base Android view for one dashboard section: it shows the view model's items in a paged
 * RecyclerView with a page indicator, and lets the user pick items through a toggle dialog.
 * bindSection wires the add button, the list, drag-to-reorder, the indicator and the LiveData
 * observers in a fixed order; setUpViews separately seeds the selected ids and the empty-state
 * text. The observers then drive the adapter contents, edit mode, the hint, the add button and the
 * view's own visibility. The Context must be a LifecycleOwner, checked during construction, and a
 * FragmentActivity once the dialog opens.
 */
package com.prilenia.uipro.dashboard.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.prilenia.databinding.DashboardSectionViewBinding
import com.prilenia.uipro.dashboard.sections.camera.DevicesAdapter
import com.prilenia.uipro.dashboard.sections.devices.EditableSectionAdapter
import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneAdapter
import com.prilenia.uipro.dashboard.sections.toggleitems.DashboardToggleItemsDialogFragment
import com.prilenia.uipro.dashboard.sections.utils.ItemTouchCallback
import com.prilenia.uipro.dashboard.sections.utils.SnapLayoutManager
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.configuration.DashboardSection

/**
 * Subclasses supply the view model, the adapter, the grid size, the dialog title and whether the
 * dialog shows a filter.
 */
abstract class DashboardSectionView<T : DashboardItem, VH : RecyclerView.ViewHolder, VM : DashboardSectionViewModel<T>> constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Although lazy, this is resolved during construction by the init block, so a Context that is
     * not a LifecycleOwner fails as soon as the view is created.
     */
    protected val lifecycleOwner: LifecycleOwner by lazy {
        context as? LifecycleOwner ?: throw RuntimeException("LifecycleOwner not found")
    }

    /**
     * Resolved only when the filter dialog is first shown; a failed cast is rethrown with a
     * clearer message.
     */
    open val activity: FragmentActivity by lazy {
        try {
            context as FragmentActivity
        } catch (cce: ClassCastException) {
            throw ClassCastException("Please ensure that the provided Context is a valid FragmentActivity")
        }
    }

    abstract val viewModel: VM
    protected abstract val adapter: DashboardSectionAdapter<T, VH>
    protected abstract val columnCount: Int
    protected abstract val rowCount: Int
    protected abstract val dialogTitle: String
    protected abstract val hasFilter: Boolean

    /**
     * Set by bindSection or setUpViews; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardSection: DashboardSection

    /**
     * Inflating with attachToRoot true adds the layout as this FrameLayout's child.
     */
    protected var binding: DashboardSectionViewBinding =
        DashboardSectionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.lifecycleOwner = lifecycleOwner
    }

    private fun onItemsChanged(items: List<T>?) {
        // A null or empty list hides the RecyclerView; submitList still runs, so the adapter is
        // cleared too.
        binding.recyclerView.visibility = if (items.isNullOrEmpty()) GONE else VISIBLE

        binding.recyclerView.itemAnimator?.changeDuration = 0
        adapter.submitList(items)
    }

    private fun onDeleteModeChanged(value: Boolean) {
        // Only when this resource flag is true do edit-mode changes reach the adapter; an adapter
        // of any other type gets only the full rebind, so rows redraw in the new state.
        if (resources.getBoolean(R.bool.hasDeleteButtonOnDashboard)) {
            when (adapter) {
                is EditableSectionAdapter -> (adapter as EditableSectionAdapter).setEditMode(
                    value,
                )

                is DashboardSceneAdapter -> (adapter as DashboardSceneAdapter).setEditMode(value)
                is DevicesAdapter -> (adapter as DevicesAdapter).setEditMode(value)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateFavoritesHint(text: String?) {
        binding.favoritesHint.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The visibility above follows the incoming text even when a branch here replaces it, so a
        // null title hides the hint under every flag. The second branch needs edit mode to be
        // exactly false, so a null edit-mode value falls through to the raw text.
        if (FeatureFlags.isUi8()) {
            binding.favoritesHint.text =
                resources.getString(R.string.ui8_press_plus_above_add_favorites)
        } else if (FeatureFlags.isAddFavoritesHintEnabled() && viewModel.editModeLiveData.value == false) {
            binding.favoritesHint.text = resources.getString(R.string.above_to_add_favorites)
        } else {
            binding.favoritesHint.text = text
        }
    }

    private fun onCanEditChanged(canEdit: Boolean?) {
        // A null value leaves the add button as it is.
        if (canEdit == null) return
        binding.addButton.visibility = if (canEdit) View.VISIBLE else View.GONE
    }

    private fun onVisibleChanged(visible: Boolean?) {
        if (visible == null) return

        // The refreshing value drives this view's visibility directly: true shows the section and
        // false hides it.
        setVisible(visible)
    }

    private fun setUpItemsList() {
        // These lambdas read the view model on every call, so the adapter and the touch callback
        // always see the current edit mode.
        adapter.setEditModeCheck { viewModel.isEditMode }

        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val itemTouchHelper = ItemTouchHelper(
            ItemTouchCallback(
                editMode = { viewModel.isEditMode },
                onOrder = { from, to ->
                    viewModel.reorderItems(from, to)
                },
            )
        )
        // Dragged items report their from and to positions to reorderItems, and only while edit
        // mode is on.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun setUpIndicator() {
        val snapHelper =
            SnapLayoutManager(rowCount, binding.indicator.onItemSnapped)
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.indicator.attachRecyclerView(binding.recyclerView, snapHelper, columnCount, rowCount)
        // This must run after setUpItemsList sets the adapter; with a null adapter the safe call
        // skips the registration and the indicator never hears of data changes.
        binding.recyclerView.adapter?.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
    }

    private fun showFilterDialog() {
        val dialog = DashboardToggleItemsDialogFragment.newInstance(
            title = dialogTitle,
            items = viewModel.buildToggleItemViewData(),
            hasFilter = hasFilter,
        )
        // The ids chosen in the dialog replace the view model's items.
        dialog.showWithCallback(activity.supportFragmentManager) { selectedItemsIds ->
            viewModel.updateItems(selectedItemsIds)
        }
    }

    private fun setUpSection(dashboardSection: DashboardSection) {
        this.dashboardSection = dashboardSection
    }

    /**
     * The order matters: the view model is bound before the observers, and the adapter is attached
     * before the indicator registers on it.
     */
    open fun bindSection(dashboardSection: DashboardSection) {
        setUpSection(dashboardSection)
        binding.setViewModel(viewModel)
        binding.addButton.setOnClickListener { showFilterDialog() }
        setUpItemsList()
        setUpIndicator()
        observeViewModel()
    }

    open fun observeViewModel() {
        viewModel.itemsLiveData.observe(lifecycleOwner, ::onItemsChanged)
        viewModel.editModeLiveData.observe(lifecycleOwner, ::onDeleteModeChanged)
        viewModel.sectionTitleLiveData.observe(lifecycleOwner, ::updateFavoritesHint)
        viewModel.saveEnabled.observe(lifecycleOwner, ::onCanEditChanged)
        viewModel.refreshingLiveData.observe(lifecycleOwner, ::onVisibleChanged)
    }

    open fun setEditMode(editMode: Boolean) {
        viewModel.setEditMode(editMode)
    }

    open fun setIsBackClicked(expanded: Boolean) {
        viewModel.setSectionExpanded(expanded)
    }

    /**
     * Returns a list copy of the selected ids, or null when none are set.
     */
    fun getItemsIds(): List<String>? {
        return viewModel.selectedIds?.toList()
    }

    /**
     * Unlike bindSection, this sets up no listeners or observers; it only records the section,
     * seeds the selected ids and sets the empty-state text.
     */
    open fun setUpViews(dashboardSection: DashboardSection) {
        setUpSection(dashboardSection)
        viewModel.initSelectedIds(dashboardSection.items)
        // UI8 shows "favorite ..." titles for the built-in sections
        if (FeatureFlags.isUi8()) {
            // The title is compared with the localized menu labels; for example, a title equal to
            // the scenes label shows the favourite-scenes text, and any unmatched title is shown
            // as it is.
            with(dashboardSection.title) {
                when {
                    this == resources.getString(R.string.menu_item_scenes) -> binding.emptyText.text =
                        resources.getString(
                            R.string.ui8_favorite_scenes,
                        )

                    this == resources.getString(R.string.menu_item_devices) -> binding.emptyText.text =
                        resources.getString(
                            R.string.ui8_favorite_devices,
                        )

                    this == resources.getString(R.string.menu_item_cameras) -> binding.emptyText.text =
                        resources.getString(
                            R.string.ui8_favorite_cameras,
                        )

                    else -> binding.emptyText.text = dashboardSection.title
                }
            }
        } else {
            binding.emptyText.text = dashboardSection.title
        }
    }

    protected fun setVisible(visible: Boolean) {
        val currentVisibility = if (visible) VISIBLE else GONE
        // Returns early when the view already has the target visibility.
        if (visibility == currentVisibility) return
        visibility = currentVisibility
    }
}
