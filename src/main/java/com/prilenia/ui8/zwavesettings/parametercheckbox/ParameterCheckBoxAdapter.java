/*
 * Shows checkbox rows with RecyclerView's ListAdapter, which diffs each submitted list using the
 * caller's DiffUtil callback. Each row is inflated through data binding and bound by handing its
 * item view data to that binding. A tap on a row's CheckBox is passed to the onItemClick function
 * together with the item under that row. The adapter keeps no selection state of its own, so what
 * a tap changes is left entirely to the callback.
 */
package com.prilenia.ui8.zwavesettings.parametercheckbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.CheckBoxLayoutBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParameterCheckBoxAdapter extends ListAdapter<ParameterCheckBoxItemViewData, RecyclerView.ViewHolder> {

    private final Function1<ParameterCheckBoxItemViewData, Unit> onItemClick;

    public ParameterCheckBoxAdapter(DiffUtil.ItemCallback<ParameterCheckBoxItemViewData> itemDiffCallback, Function1<? super ParameterCheckBoxItemViewData, Unit> onItemClick) {
        super(itemDiffCallback);
        // The cast narrows the wildcard so invoke can be called with an item; it is unchecked and
        // changes nothing at run time.
        this.onItemClick = (Function1<ParameterCheckBoxItemViewData, Unit>) onItemClick;
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to ItemViewHolder holds. getItem
     * reads the list last applied by submitList.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).bind(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself. The layout must
        // produce a CheckBoxLayoutBinding, or the cast throws.
        CheckBoxLayoutBinding binding = (CheckBoxLayoutBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.parameter_check_box_item, parent, false);
        return new ItemViewHolder(binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final CheckBoxLayoutBinding binding;
        private final CheckBox checkBox;

        public ItemViewHolder(CheckBoxLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            CheckBox checkBox = binding.checkBox;
            this.checkBox = checkBox;
            // The holder registers itself once here, so rebinding it to other items needs no new
            // listener.
            this.checkBox.setOnClickListener(this);
        }

        public final void bind(ParameterCheckBoxItemViewData itemViewData) {
            this.binding.setViewModel(itemViewData);
        }

        @Override
        public void onClick(View view) {
            // Reads the position at click time, not at bind time, so rows moved by a diff still
            // give the right item; a tap at NO_POSITION (-1) is ignored.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ParameterCheckBoxItemViewData viewData = ParameterCheckBoxAdapter.this.getItem(position);
            Function1<ParameterCheckBoxItemViewData, Unit> onItemClick = ParameterCheckBoxAdapter.this.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(viewData);
            }
        }
    }
}
