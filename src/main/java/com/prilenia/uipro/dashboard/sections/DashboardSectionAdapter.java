/*
 * Base RecyclerView list adapter for dashboard sections. Subclasses supply the layout and wrap the
 * inflated data binding in their own view holder. This class adds haptic feedback on long press
 * while the section is being edited. The edit-mode check is a function set through
 * setEditModeCheck and called at each long press, so the adapter always reads the current mode
 * rather than a stored copy.
 */
package com.prilenia.uipro.dashboard.sections;

import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardSectionAdapter<T extends DashboardItem, VH extends RecyclerView.ViewHolder>
        extends ListAdapter<T, VH> {

    /**
     * Public so it can be assigned directly; it is null until set, and getEditModeCheck throws
     * while it is.
     */
    public Function0<Boolean> isInEditMode;

    public DashboardSectionAdapter(@NonNull DiffUtil.ItemCallback<T> diff) {
        super(diff);
    }

    /**
     * Throws an uninitialized-property exception when no check has been set, so setEditModeCheck
     * must run before the first long press; the trailing return is never reached.
     */
    public final Function0<Boolean> getEditModeCheck() {
        Function0<Boolean> editModeCheck = this.isInEditMode;
        if (editModeCheck != null) {
            return editModeCheck;
        }
        Intrinsics.throwUninitializedPropertyAccessException("isInEditMode");
        return null;
    }

    public final void setEditModeCheck(@NonNull Function0<Boolean> editModeCheck) {
        Intrinsics.checkNotNullParameter(editModeCheck, "<set-?>");
        this.isInEditMode = editModeCheck;
    }

    public abstract int getLayoutId();

    public abstract VH bindViewHolder(@NonNull ViewDataBinding binding, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself; parent is still
        // passed so layout params are resolved.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                getLayoutId(),
                parent,
                false
        );
        binding.getRoot().setOnLongClickListener(v -> {
            if (getEditModeCheck().invoke()) {
                // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when haptic feedback is
                // turned off in system settings.
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
            // Returning false leaves the long press unconsumed, so other long-click handling still
            // runs; the vibration only marks it.
            return false;
        });
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return this.bindViewHolder(binding, viewType);
    }
}
