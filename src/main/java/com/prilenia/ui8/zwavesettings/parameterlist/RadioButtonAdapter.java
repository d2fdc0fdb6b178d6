/*
 * Renders option rows and tracks which one is checked by position. The initial selection comes
 * from selectedValue: the first bound row whose key matches it becomes checked, once only. A click
 * stores the new position, reports the row's data through onItemSelected, and then rebinds every
 * row so that exactly one box shows checked. Rows are compared by the diff callback supplied by
 * the caller, so submitList only rebinds rows that changed.
 */
package com.prilenia.ui8.zwavesettings.parameterlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ZWaveSettingsOptionBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RadioButtonAdapter extends ListAdapter<ParameterRadioButtonItemViewData, RecyclerView.ViewHolder> {
    /**
     * Set once the initial value has been matched, so later rebinds never move the check back to
     * it after a user click.
     */
    private boolean defaultApplied;
    private final Function1<ParameterRadioButtonItemViewData, Unit> onItemSelected;
    /**
     * -1 means no row is checked, which is what happens when selectedValue is null or matches no
     * key.
     */
    private int selectedPosition = -1;
    private final String selectedValue;

    public final class RadioButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ZWaveSettingsOptionBinding binding;
        private final RadioButton radioButton;

        public RadioButtonViewHolder(ZWaveSettingsOptionBinding zWaveSettingsOptionBinding) {
            super(zWaveSettingsOptionBinding.getRoot());
            Intrinsics.checkNotNullParameter(zWaveSettingsOptionBinding, "binding");
            this.binding = zWaveSettingsOptionBinding;
            RadioButton radioButton = zWaveSettingsOptionBinding.optionButton;
            Intrinsics.checkNotNullExpressionValue(radioButton, "binding.optionButton");
            this.radioButton = radioButton;
            radioButton.setOnClickListener(this);
        }

        public final void bind(ParameterRadioButtonItemViewData itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
            this.binding.setViewModel(itemViewData);
            // The item matching the initial value is preselected once.
            if (!RadioButtonAdapter.this.defaultApplied && Intrinsics.areEqual(RadioButtonAdapter.this.getItem(getAdapterPosition()).getValue(), RadioButtonAdapter.this.getSelectedValue())) {
                RadioButtonAdapter.this.defaultApplied = true;
                // Example: with selectedValue "2" and keys "1", "2", "3", binding position 1 sets
                // selectedPosition to 1 and defaultApplied to true.
                RadioButtonAdapter.this.selectedPosition = getAdapterPosition();
            }
            // A recycled holder can still show the old checked state, so every bind sets checked
            // or unchecked explicitly.
            this.radioButton.setChecked(RadioButtonAdapter.this.selectedPosition == getAdapterPosition());
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            int position = getAdapterPosition();
            // The holder can lose its position while the list is changing; ignoring that click
            // avoids reading an invalid item.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RadioButtonAdapter.this.selectedPosition = position;
            ParameterRadioButtonItemViewData itemViewData = RadioButtonAdapter.this.getItem(position);
            Function1 on_item_selected = RadioButtonAdapter.this.onItemSelected;
            if (on_item_selected != null) {
                Intrinsics.checkNotNullExpressionValue(itemViewData, "viewData");
                // The callback may be null, in which case only the local check moves.
                on_item_selected.invoke(itemViewData);
            }
            // A full rebind is needed to uncheck the previous row, whose position is not tracked
            // separately.
            RadioButtonAdapter.this.notifyDataSetChanged();
        }
    }

    public final String getSelectedValue() {
        return this.selectedValue;
    }

    public RadioButtonAdapter(DiffUtil.ItemCallback<ParameterRadioButtonItemViewData> itemDiffCallback, String selectedValue, Function1<? super ParameterRadioButtonItemViewData, Unit> onItemSelected) {
        super(itemDiffCallback);
        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
        this.selectedValue = selectedValue;
        this.onItemSelected = (Function1<ParameterRadioButtonItemViewData, Unit>) onItemSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder returns only RadioButtonViewHolder.
        RadioButtonViewHolder radioButtonViewHolder = (RadioButtonViewHolder) holder;
        ParameterRadioButtonItemViewData itemViewData = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemViewData, "getItem(position)");
        radioButtonViewHolder.bind(itemViewData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated unattached (false), because RecyclerView attaches row views itself.
        ZWaveSettingsOptionBinding binding = (ZWaveSettingsOptionBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.parameter_radio_button_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new RadioButtonViewHolder(binding);
    }
}
