/*
 * Shows the data size choices as rows with radio buttons, at most one of them checked. The adapter
 * keeps the checked row index shared by all holders. On first bind, the row whose size equals
 * defaultSize becomes checked. A click moves the index, reports the item through onItemClick and
 * rebinds every row so the old button clears.
 */
package com.prilenia.ui8.zwavesettings.datasize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.DataSizeItemBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataSizeAdapter extends ListAdapter<DataSizeItemViewData, RecyclerView.ViewHolder> {
  /**
   * Adapter index of the checked row, or -1 while none is checked; read and written by every
   * ViewHolder.
   */
  private int selectedPosition;
  /**
   * Set once the default row has been found, so later binds never move the check back to it after
   * the user clicks another row.
   */
  private boolean selectionMade;
  private final int defaultSize;
  private final Function1<DataSizeItemViewData, Unit> onItemClick;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ViewHolder) holder).bind(super.getItem(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    DataSizeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.parameter_data_size_item, parent, false);
    return new ViewHolder(binding);
  }

  public DataSizeAdapter(DiffUtil.ItemCallback<DataSizeItemViewData> itemDiffCallback, int defaultSize,
      Function1<? super DataSizeItemViewData, Unit> onItemClick) {
    super(itemDiffCallback);
    this.defaultSize = defaultSize;
    this.onItemClick = (Function1<DataSizeItemViewData, Unit>) onItemClick;
    this.selectedPosition = -1;
  }

  public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final DataSizeItemBinding binding;
    private final RadioButton radioButton;

    public final void bind(DataSizeItemViewData itemViewData) {
      this.binding.setItem(itemViewData);
      // Preselect the item matching the default size the first time it is bound
      if (!selectionMade && DataSizeAdapter.this.getItem(this.getAdapterPosition()).getSize()
          == defaultSize) {
        selectionMade = true;
        selectedPosition = this.getAdapterPosition();
      }

      // Set on every bind because recycled holders keep the previous row's checked state. Example:
      // with defaultSize 2 and sizes 1, 2, 4, the row at position 1 is checked on its first bind
      // and the rows at positions 0 and 2 are unchecked.
      this.radioButton.setChecked(selectedPosition == this.getAdapterPosition());
    }

    @Override
    public void onClick(View view) {
      int position = this.getAdapterPosition();
      // A click can arrive while the holder has no adapter position, for example during removal,
      // and it is ignored then.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      selectedPosition = position;
      DataSizeItemViewData viewData = DataSizeAdapter.this.getItem(position);
      if(onItemClick!=null) {
        onItemClick.invoke(viewData);
      }
      // Rebinds every row so the previously checked button is cleared, since the adapter does not
      // remember which row held the check before.
      DataSizeAdapter.this.notifyDataSetChanged();
    }

    public ViewHolder(DataSizeItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      RadioButton button = this.binding.radioButton;
      this.radioButton = button;
      // Selection changes come only from clicks on the radio button itself.
      this.radioButton.setOnClickListener(this);
    }
  }
}
