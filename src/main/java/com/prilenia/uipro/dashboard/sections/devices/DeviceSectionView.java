/*
 * Shows a dashboard section of device tiles in a horizontal grid. The section's view model and its
 * EditableSectionAdapter are both created lazily. The view model is keyed by the section id, and
 * the adapter takes its diff callback from that view model. bindSection sizes the grid from the
 * number of items in the section. observeViewModel routes selected-device events either to a
 * permission dialog, to an advanced-settings screen or to a controls dialog, and applies pending
 * selections when the section is expanded.
 */
package com.prilenia.uipro.dashboard.sections.devices;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.core.AppUtils;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.uipro.dashboard.DashboardViewModelFactory;
import com.prilenia.uipro.dashboard.sections.DashboardSectionAdapter;
import com.prilenia.uipro.dashboard.sections.DashboardSectionView;
import com.prilenia.uipro.dashboard.sections.devicecontrols.dialog.DeviceControlsDialogFragment;
import com.prilenia.uipro.dashboard.utils.RatioGridLayoutManager;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.DashboardSection;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceSectionView extends DashboardSectionView {
    private AlertMessageDialog alertDialog;
    private final String dialogTitle;
    private final int columnCount;
    private final int rowCount;
    private final boolean hasFilter;

    // Applies the default arguments selected by the bit mask.
    public DeviceSectionView(Context context, AttributeSet attributeSet, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 6 passes a null attribute set and a style of 0, while a mask of 2
        // clears only the attribute set and keeps defStyle.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * A null event means no device can be opened, so the permission dialog is shown; a device
     * whose categoryNum is exactly 50 opens the advanced settings activity, and any other device
     * opens the controls dialog.
     */
    private static void handleDeviceSelection(DeviceSectionView sectionView, DeviceWithStaticData it) {
        Intrinsics.checkNotNullParameter(sectionView, "this$0");
        if (it == null) {
            sectionView.showPermissionDialog();
            return;
        }
        if (it.getDevice().categoryNum == 50) {
            Intent intent = AdvanceSettingsDeviceActivity.createIntent(sectionView.getActivity(), it.getDevice().id, it.getDevice().name);
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(activity, it.device.id, it.device.name)");
            sectionView.getActivity().startActivity(intent);
            return;
        }
        DeviceControlsDialogFragment dialog = DeviceControlsDialogFragment.Factory.newInstance(it);
        // The dialog is tagged with the fragment's simple class name in the activity's fragment
        // manager.
        dialog.show(sectionView.getActivity().getSupportFragmentManager(), DeviceControlsDialogFragment.class.getSimpleName());
    }

    private static void onSectionExpandedChanged(DeviceSectionView sectionView, Boolean isExpanded) {
        Intrinsics.checkNotNullParameter(sectionView, "this$0");
        Intrinsics.checkNotNullExpressionValue(isExpanded, "it");
        // After the selection is applied, the flag is reset to false, so the next value the
        // observer receives is false and does nothing.
        if (isExpanded) {
            sectionView.getViewModel().applySelectedIds();
            sectionView.getViewModel().setSectionExpanded(false);
        }
    }

    /**
     * Any earlier dialog is dismissed before a new one is stored, so repeated null events do not
     * stack dialogs.
     */
    private void showPermissionDialog() {
        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.alertDialog = AppUtils.showPermissionDeniedDialog(getContext());
    }

    @Override
    protected int getColumnCount() {
        return columnCount;
    }

    @Override
    protected int getRowCount() {
        return rowCount;
    }

    @Override
    protected boolean getHasFilter() {
        return hasFilter;
    }

    @Override
    public void bindSection(DashboardSection dashboardSection) {
        Intrinsics.checkNotNullParameter(dashboardSection, "dashboardSection");
        super.bindSection(dashboardSection);

        // With the fixed 3 columns, a section of 3 items gets a single row and 5 items keep 2
        // rows; a null item list also keeps the default of 2.
        int rowCount = getRowCount();
        List<String> itemsIds = dashboardSection.getItems();
        Integer itemsSize = itemsIds == null ? null : itemsIds.size();
        if (itemsSize != null && itemsIds.size() <= getColumnCount()) {
            rowCount = 1;
        }

        // A new layout manager is built on every bind, so it always reflects the current item
        // count.
        var layoutManager = new RatioGridLayoutManager(getContext(), rowCount, RecyclerView.HORIZONTAL, false, getColumnCount(), true);
        getBinding().recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected String getDialogTitle() {
        return dialogTitle;
    }

    @Override
    protected DashboardSectionAdapter<DashboardDeviceItemViewModel, EditableSectionAdapter.ItemViewHolder> getAdapter() {
        // The raw cast is needed because the lazy holder is untyped; it returns the single adapter
        // created by AdapterInit.
        return (DashboardSectionAdapter) adapterLazy.getValue();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Both observers are tied to the lifecycle owner, so they stop receiving values when that
        // owner is destroyed.
        getViewModel().getSelectedDeviceEvent().observe(getLifecycleOwner(), data -> handleDeviceSelection(this, data));
        getViewModel().getSectionExpandedLiveData().observe(getLifecycleOwner(), it -> onSectionExpandedChanged(this, it));
    }

    private final Lazy viewModelLazy;
    private final Lazy adapterLazy;

    public DeviceSectionView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");

        final class ViewModelInit extends Lambda<DeviceSectionViewModel> implements Function0<DeviceSectionViewModel> {
            @Override
            public final DeviceSectionViewModel invoke() {
                ViewModelProvider provider = new ViewModelProvider(getActivity(), new DashboardViewModelFactory());
                var type = DeviceSectionViewModel.class;
                // Keying by the section id gives each section in the same activity its own view
                // model instance; this needs the section to be bound before the first getViewModel
                // call.
                return provider.get(getDashboardSection().getId(), type);
            }

            ViewModelInit() {
                super(0);
            }
        }

        viewModelLazy = LazyKt.lazy(new ViewModelInit());
        String title = context.getString(R.string.uipro_select_devices);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.uipro_select_devices)");
        dialogTitle = title;
        // These are the defaults that bindSection and the filter dialog read through the
        // overridden getters.
        columnCount = 3;
        rowCount = 2;
        hasFilter = true;
        final class AdapterInit extends Lambda<EditableSectionAdapter> implements Function0<EditableSectionAdapter> {
            @Override
            public final EditableSectionAdapter invoke() {
                // The first access to the adapter also creates the view model, so the same
                // preconditions apply.
                var callback = getViewModel().getDiffCallback();
                return new EditableSectionAdapter(callback);
            }

            AdapterInit() {
                super(0);
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterInit());
    }

    @Override
    public DeviceSectionViewModel getViewModel() {
        return (DeviceSectionViewModel) viewModelLazy.getValue();
    }
}
