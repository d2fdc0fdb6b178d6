/*
 * Shows a fixed number of numbered indicators and marks one of them as selected. The adapter owns
 * the selected position, and each view holder reads it during bind to choose between the selected
 * look and the unselected look. A click only reports the holder's adapter position through the
 * callback. The selection moves only when the owner calls setSelectedPosition, which then redraws
 * the two items it affects.
 */
package com.prilenia.uipro.smartstart.manual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ManualCodeIndicatorItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder> {
    /**
     * Fixed at construction, so the indicator count never grows or shrinks.
     */
    private final int itemCount;
    /**
     * Starts at 0, so the first indicator is selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    private final Function1<Integer, Unit> onIndicatorClicked;

    public IndicatorAdapter(int count, @NonNull Function1<? super Integer, Unit> onIndicatorClicked) {
        this.itemCount = count;
        // Narrows the wildcard type so invoke can be called with an Integer position.
        this.onIndicatorClicked = (Function1<Integer, Unit>) onIndicatorClicked;
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ManualCodeIndicatorItemBinding binding = ManualCodeIndicatorItemBinding.inflate(inflater, parent,
                false);
        return new IndicatorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final IndicatorViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public final void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }
        final int old = selectedPosition;
        selectedPosition = position;
        // Both positions are rebound because the old item must hide its number and the new one
        // must show it. For example, moving from 2 to 5 redraws items 2 and 5 only, and repeating
        // the current position redraws nothing.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public final class IndicatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ManualCodeIndicatorItemBinding binding;

        public IndicatorViewHolder(@NonNull ManualCodeIndicatorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public final void bind(int position) {
            if (position == selectedPosition) {
                binding.indicatorText.setVisibility(View.VISIBLE);
                binding.indicatorOne.setVisibility(View.VISIBLE);
                binding.indicatorTwo.setVisibility(View.GONE);
            } else {
                binding.indicatorText.setVisibility(View.GONE);
                binding.indicatorOne.setVisibility(View.GONE);
                binding.indicatorTwo.setVisibility(View.VISIBLE);
            }
            // Labels are 1-based, so position 0 shows "1".
            binding.indicatorText.setText(String.valueOf(position + 1));
        }

        @Override
        public void onClick(View v) {
            // The reported position can be RecyclerView.NO_POSITION if the holder is no longer
            // bound to an adapter position.
            onIndicatorClicked.invoke(getAdapterPosition());
        }
    }
}
