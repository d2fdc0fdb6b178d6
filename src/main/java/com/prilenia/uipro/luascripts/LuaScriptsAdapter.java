/*
 * Shows a list of LuaScriptItemViewData rows in a RecyclerView, using the DiffUtil callback passed
 * in to compute changes when a new list is submitted. Each row inflates lua_script_item through
 * data binding. Binding a position just sets that item as the layout's luaScript variable.
 */
package com.prilenia.uipro.luascripts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.LuaScriptsBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the {@link RecyclerView}
 * list adapter that holds all
 * the {@link LuaScriptItemViewData}
 */

public final class LuaScriptsAdapter extends ListAdapter<LuaScriptItemViewData, LuaScriptsAdapter.LuaScriptViewHolder> {


    public LuaScriptsAdapter(
            DiffUtil.ItemCallback<LuaScriptItemViewData> diffCallback) {
        super(diffCallback);
        // Java requires the super call first, so the null check on the callback can only run after
        // it has been passed up.
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    @Override
    public LuaScriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        LuaScriptsBinding binding = (LuaScriptsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lua_script_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");

        LuaScriptViewHolder viewHolder = new LuaScriptViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LuaScriptViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the list most recently submitted to the ListAdapter.
        LuaScriptItemViewData scriptItem = getItem(index);
        holder.getBinding().setLuaScript(scriptItem);
    }


    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public final class LuaScriptViewHolder extends RecyclerView.ViewHolder {


        private final LuaScriptsBinding binding;


        public LuaScriptViewHolder(LuaScriptsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final LuaScriptsBinding getBinding() {
            return this.binding;
        }
    }

}
