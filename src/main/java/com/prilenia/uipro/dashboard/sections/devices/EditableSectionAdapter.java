/*
 * Supplies device tiles to a list through DashboardSectionAdapter, which inflates the layout from
 * getLayoutId and passes its binding to bindViewHolder. onBindViewHolder sets the view model for
 * that position as the binding's section. It also shows the divider only while editMode is on.
 */
package com.prilenia.uipro.dashboard.sections.devices;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.DashboardSectionsBinding;
import com.prilenia.ui.extensions.ViewExtensionsKt;
import com.prilenia.uipro.dashboard.sections.DashboardSectionAdapter;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class EditableSectionAdapter extends DashboardSectionAdapter<DashboardDeviceItemViewModel, EditableSectionAdapter.ItemViewHolder> {
    private boolean editMode;

    public EditableSectionAdapter(DiffUtil.ItemCallback<DashboardDeviceItemViewModel> diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_device_item_uipro;
    }

    @Override
    public ItemViewHolder bindViewHolder(ViewDataBinding view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast assumes the inflated layout produces a DashboardSectionsBinding; if the layout
        // and the cast do not match, a ClassCastException is thrown.
        return new ItemViewHolder((DashboardSectionsBinding) view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DashboardDeviceItemViewModel section = getItem(position);
        // The item is set on the binding without a null check, so the layout's own bindings must
        // cope with whatever getItem returns.
        holder.getBinding().setSection(section);
        // Reads editMode at bind time, so calling setEditMode alone does not update rows that are
        // already shown.
        ViewExtensionsKt.setVisibleOrGone(holder.getBinding().divider, editMode);
    }

    public final void setEditMode(boolean isEnabled) {
        this.editMode = isEnabled;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final DashboardSectionsBinding binding;

        public ItemViewHolder(DashboardSectionsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DashboardSectionsBinding getBinding() {
            return binding;
        }
    }
}
