/*
 * Shows the selectable house modes as a RecyclerView list of HouseModeViewData and leaves list
 * updates to the DiffUtil callback passed in. Each row inflates a SelectHouseModeActionItemBinding
 * and binds its view data. A tap clears the selected flag on every item in the current list, marks
 * the tapped item, reports its mode through the callback, then redraws all rows. Selection is kept
 * by changing the shared view data objects in place rather than by submitting a new list.
 */
package com.prilenia.uipro.scenes.editor.action.housemode;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SelectHouseModeActionItemBinding;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HouseModeAdapter extends ListAdapter<HouseModeViewData, HouseModeAdapter.HouseModeViewHolder> {
    /**
     * Receives the house mode of each tapped row; the adapter keeps no other record of the choice.
     */
    private final Function1<HouseMode.ModeType, Unit> onHouseModeSelectionChanged;

    /**
     * Constructor that defines the difference calculation between old and new HouseMode view data.
     */
    public HouseModeAdapter(DiffUtil.ItemCallback<HouseModeViewData> itemDiffCallback, Function1<? super HouseMode.ModeType, Unit> onHouseModeSelectionChanged) {
        super(itemDiffCallback);
        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
        Intrinsics.checkNotNullParameter(onHouseModeSelectionChanged, "onHouseModeSelectionChanged");
        // The wildcard function type is narrowed so that the field can be invoked with a ModeType
        // argument.
        this.onHouseModeSelectionChanged = (Function1<HouseMode.ModeType, Unit>) onHouseModeSelectionChanged;
    }

    @Override
    public HouseModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView attaches each row view itself.
        SelectHouseModeActionItemBinding viewBinding = SelectHouseModeActionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(inflater, parent, false)");
        return new HouseModeViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(HouseModeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HouseModeViewData eventViewData = getItem(position);
        Intrinsics.checkNotNullExpressionValue(eventViewData, "eventViewData");
        holder.bind(eventViewData);
    }

    /**
     * Inner class that defines the view holder for the specific view.
     */

    public final class HouseModeViewHolder extends RecyclerView.ViewHolder {
        private final SelectHouseModeActionItemBinding binding;

        public HouseModeViewHolder(SelectHouseModeActionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HouseModeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Bind method for handling the view model and bind to each view.
         */
        public final void bind(final HouseModeViewData viewData) {
            Intrinsics.checkNotNullParameter(viewData, "viewData");
            binding.setViewModel(viewData);
            // The listener captures the viewData of this bind call; rows are reused, so each
            // rebind replaces the listener with one for the new item.
            binding.getRoot().setOnClickListener(view -> {
                //set all view data as not selected for radio button
                Iterable<HouseModeViewData> currentList = getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                // Clearing every item before marking the tapped one leaves exactly one item
                // selected after the click.
                for (HouseModeViewData item : currentList) {
                    item.setSelected(false);
                }
                //set radio button as checked and change the selection
                binding.selectRadio.setSelected(true);
                viewData.setSelected(true);

                //and refresh list
                onHouseModeSelectionChanged.invoke(viewData.getHouseMode());
                // All rows are redrawn because the items were changed in place, so the row that
                // was selected before shows as cleared.
                notifyDataSetChanged();
            });
        }
    }

}
