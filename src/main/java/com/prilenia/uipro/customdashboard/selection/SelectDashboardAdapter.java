/*
 * RecyclerView list adapter for the dashboard selection screen. Each row is a data-bound item
 * layout, and binding a row hands that position's SelectDashboardViewData to the layout's
 * viewModel variable. Diffing uses the ItemCallback passed to the constructor, which ListAdapter
 * applies between submitted lists.
 */
package com.prilenia.uipro.customdashboard.selection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SelectDashboardItemBinding;

public final class SelectDashboardAdapter extends ListAdapter<SelectDashboardViewData, SelectDashboardAdapter.SelectDashboardViewHolder> {
  public SelectDashboardAdapter(DiffUtil.ItemCallback<SelectDashboardViewData> diffCallback) {
    super(diffCallback);
  }

  @Override
  public SelectDashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToParent is false because RecyclerView attaches the row view itself.
    SelectDashboardItemBinding binding =
        SelectDashboardItemBinding.inflate(inflater, parent, false);

    return new SelectDashboardViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(SelectDashboardViewHolder holder, int position) {
    // Rebinding a recycled holder replaces the previous row's data with this position's item.
    holder.getBinding().setViewModel(getItem(position));
  }

  public final class SelectDashboardViewHolder extends RecyclerView.ViewHolder {

    private final SelectDashboardItemBinding binding;

    public SelectDashboardViewHolder(SelectDashboardItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final SelectDashboardItemBinding getBinding() {
      return binding;
    }
  }
}
