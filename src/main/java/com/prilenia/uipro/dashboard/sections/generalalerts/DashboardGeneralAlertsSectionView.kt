/*
 * Shows the system alerts list and hides itself when there are none. The view model comes from
 * ViewModelLazyHolder. Its alerts LiveData drives both the list and this view's visibility, and
 * its events start activities or show a permission-denied dialog. initView must be called after
 * construction to attach the adapter and start observing.
 */
package com.prilenia.uipro.dashboard.sections.generalalerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.databinding.DashboardSectionViewBinding
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.ViewModelLazyHolder
import com.prilenia.core.AppUtils
import com.prilenia.uipro.dashboard.DashboardViewModelFactory
import com.lordemex.android.R

class DashboardGeneralAlertsSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val adapter: GeneralAlertsAdapter by lazy { GeneralAlertsAdapter(viewModelProvider.viewModel.diffCallback) }
    private val binding: DashboardSectionViewBinding = DashboardSectionViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var dialog: AlertMessageDialog? = null
    /**
     * The init block below resolves this, so a context that is not a LifecycleOwner makes
     * construction fail with RuntimeException.
     */
    private val lifecycleOwner: LifecycleOwner by lazy {
        (context as? LifecycleOwner) ?: throw RuntimeException("LifecycleOwner not found")
    }
    private val viewModelProvider: ViewModelLazyHolder<GeneralAlertsViewModel> = ViewModelLazyHolder(context, GeneralAlertsViewModel::class.java, DashboardViewModelFactory())

    init {
        this.binding.lifecycleOwner = this.lifecycleOwner
        // With false, setVisible never calls hasAlerts. So shouldShow, which is declared below and
        // not yet assigned, is not read here.
        setVisible(false)
    }

    val activity: FragmentActivity
        get() = this.viewModelProvider.fragmentActivity

    val viewModel: BaseViewModel
        get() = this.viewModelProvider.viewModel

    private fun hasAlerts(): Boolean {
        // isInEditMode here is View's own property, which is true in layout-editor previews. It is
        // not the flag passed to setEditMode.
        return this.shouldShow && !isInEditMode && !this.viewModelProvider.viewModel.alertsLiveData.value.isNullOrEmpty()
    }

    var shouldShow: Boolean = true
        set(shouldShow) {
            field = shouldShow
            // Setting true shows the view only if alerts exist. Setting false always hides it.
            setVisible(shouldShow)
        }

    private fun replaceDialog() {
        // The previous dialog is dismissed first, so repeated permission events leave only one
        // dialog on screen.
        dialog?.dismiss()
        dialog = AppUtils.showPermissionDeniedDialog(context)
    }

    fun initView() {
        binding.emptyText.text = context.getString(R.string.ui7_general_system_alerts)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        observeViewModel()
    }

    /**
     * Each call adds another set of observers, and initView already makes one call.
     */
    fun observeViewModel() {
        viewModelProvider.viewModel.alertsLiveData.observe(lifecycleOwner, Observer { alerts ->
            setVisible(shouldShow && !alerts.isNullOrEmpty())
            binding.recyclerView.visibility = if (alerts.isNullOrEmpty()) View.GONE else View.VISIBLE
            adapter.submitList(alerts)
            // This forces every row to rebind, even when the list diff found no changes.
            adapter.notifyDataSetChanged()
        })
        viewModelProvider.viewModel.activityEvents.observe(lifecycleOwner, Observer { context.startActivity(it) })
        viewModelProvider.viewModel.permissionEvents.observe(lifecycleOwner, Observer { replaceDialog() })
    }

    fun refreshAlerts() {
        viewModelProvider.viewModel.refreshServiceStatus()
    }

    fun setEditMode(isInEditMode: Boolean) {
        // This only hides the view. Leaving edit mode does not show it again until setVisible
        // runs, for example on the next alerts update or when shouldShow changes.
        if (isInEditMode) {
            visibility = View.GONE
        }
    }

    fun setVisible(visible: Boolean) {
        // For example, visible true with an empty alert list returns here and leaves the current
        // visibility unchanged.
        if (visible && !hasAlerts()) {
            return
        }
        val newVisibility = if (visible) View.VISIBLE else View.GONE
        if (visibility == newVisibility) {
            return
        }
        visibility = newVisibility
    }
}
