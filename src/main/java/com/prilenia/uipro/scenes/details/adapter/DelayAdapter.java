/*
 * Lists scene activation rows using a single layout bound to an ActivationItem. One adapter-wide
 * editable flag, read while binding, shows either each row's container or its icon view, never
 * both. setEditable only stores the flag, so rows that are already bound change only when they are
 * bound again.
 */
package com.prilenia.uipro.scenes.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SceneActivationItemBinding;
import com.prilenia.ui.extensions.ViewExtensionsKt;
import com.prilenia.uipro.scenes.details.data.ActivationItem;

import kotlin.jvm.internal.Intrinsics;

public final class DelayAdapter extends ListAdapter<ActivationItem, DelayAdapter.ActivationViewHolder> {
    /**
     * Defaults to false, meaning icons are shown and containers are hidden until setEditable(true)
     * is followed by a rebind.
     */
    private boolean editable;

    public DelayAdapter(DiffUtil.ItemCallback<ActivationItem> diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    @Override
    public void onBindViewHolder(DelayAdapter.ActivationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ActivationItem item = getItem(position);
        holder.getBinding().setItem(item);
        // The two views are always opposite: editable shows the container and hides the icon, and
        // non-editable does the reverse.
        ViewExtensionsKt.setVisibleOrGone(holder.getBinding().container, editable);
        ViewExtensionsKt.setVisibleOrGone(holder.getBinding().iconView, !editable);
    }

    @Override
    public DelayAdapter.ActivationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SceneActivationItemBinding binding = SceneActivationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ActivationViewHolder(binding);
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final class ActivationViewHolder extends RecyclerView.ViewHolder {
        private final SceneActivationItemBinding binding;

        public ActivationViewHolder(SceneActivationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(DelayAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final SceneActivationItemBinding getBinding() {
            return this.binding;
        }
    }
}
