/*
 * Supplies camera entries to a list through DashboardSectionAdapter, which provides getItem and
 * the diff callback used to compare entries. The base class inflates the layout from getLayoutId
 * and passes its binding to bindViewHolder, which wraps it in an ItemViewHolder. onBindViewHolder
 * then hands the view model for that position to the holder. The holder shows the divider only
 * while editMode is on.
 */
package com.prilenia.uipro.dashboard.sections.camera;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.DashboardCameraItemUiProBinding;
import com.prilenia.ui.extensions.ViewExtensionsKt;
import com.prilenia.uipro.dashboard.sections.DashboardSectionAdapter;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class DevicesAdapter extends DashboardSectionAdapter<DashboardSectionViewModel, DevicesAdapter.ItemViewHolder> {
    /**
     * Starts false, so dividers stay hidden until setEditMode(true) is called.
     */
    private boolean editMode;

    public DevicesAdapter(DiffUtil.ItemCallback<DashboardSectionViewModel> diffUtilCallback) {
        super(diffUtilCallback);
        Intrinsics.checkNotNullParameter(diffUtilCallback, "diffUtilCallback");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_camera_item_uipro;
    }

    @Override
    public DevicesAdapter.ItemViewHolder bindViewHolder(ViewDataBinding view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast assumes getLayoutId inflates a layout whose binding is
        // DashboardCameraItemUiProBinding; changing the layout without this cast throws
        // ClassCastException.
        return new ItemViewHolder((DashboardCameraItemUiProBinding) view);
    }

    @Override
    public void onBindViewHolder(DevicesAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the adapter's current list; the view model itself is not null-checked.
        DashboardSectionViewModel cameraViewData = getItem(position);
        Intrinsics.checkNotNullExpressionValue(cameraViewData, "cameraViewData");
        holder.bind(cameraViewData);
    }

    /**
     * Nothing is refreshed here, so rows already on screen keep their old divider state until they
     * are bound again.
     */
    public final void setEditMode(boolean isEnabled) {
        this.editMode = isEnabled;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final DashboardCameraItemUiProBinding binding;

        public ItemViewHolder(DashboardCameraItemUiProBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(DashboardSectionViewModel cameraViewData) {
            Intrinsics.checkNotNullParameter(cameraViewData, "cameraViewData");
            binding.setViewModel(cameraViewData);
            // Reads the adapter's editMode at bind time, because ItemViewHolder is an inner class
            // and can see the adapter's fields.
            ViewExtensionsKt.setVisibleOrGone(binding.divider, editMode);
        }
    }
}
