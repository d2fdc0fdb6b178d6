/*
 * Shows a list of HttpRequestHeaderViewData rows in a RecyclerView, with list changes worked out
 * by the DiffUtil callback the caller passes in. Each row inflates a data-bound layout and binds
 * its item as the layout's action variable. The row's delete button shows only while the
 * adapter-wide editable flag is on.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.extensions.ViewExtensionsKt;
import com.prilenia.databinding.HttpRequestActionBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestHeaderAdapter extends ListAdapter<HttpRequestHeaderViewData, RecyclerView.ViewHolder> {
    /**
     * Adapter-wide, not per item; every holder reads it during bind.
     */
    private boolean editable;

    public HttpRequestHeaderAdapter(DiffUtil.ItemCallback<HttpRequestHeaderViewData> itemDiffCallback) {
        super(itemDiffCallback);
        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
    }

    public final void setEditable(boolean value) {
        this.editable = value;
        // A full rebind is needed because the flag is not part of any item, so the diff callback
        // would see no change and the delete buttons would keep their old visibility.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever creates HeaderViewHolder.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((HeaderViewHolder) holder).bind(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        HttpRequestActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.scene_http_request_header_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new HeaderViewHolder(binding);
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final HttpRequestActionBinding binding;

        public HeaderViewHolder(HttpRequestActionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HttpRequestHeaderAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(HttpRequestHeaderViewData itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
            this.binding.setAction(itemViewData);
            ViewExtensionsKt.setVisibleOrGone(this.binding.deleteButton, HttpRequestHeaderAdapter.isEditable(HttpRequestHeaderAdapter.this));
        }
    }

    /**
     * Static accessor that lets the inner holder read the private flag of its outer adapter.
     */
    public static final boolean isEditable(HttpRequestHeaderAdapter adapter) {
        return adapter.editable;
    }
}
