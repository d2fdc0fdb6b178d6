/*
 * Lists header, content and button rows taken from a list of MoreDevicesItem. Each item's view
 * type is the layout resource it needs, so onCreateViewHolder inflates that layout through data
 * binding and picks the matching holder. onBindViewHolder then hands the item to the holder's
 * binding as its view model. Replacing the list redraws every row.
 */
package com.prilenia.uipro.smartstart.more;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SimpleTextBinding;
import com.prilenia.databinding.SmartStartMoreBinding;
import com.prilenia.databinding.TextViewBinding;
import com.lordemex.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MoreDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Starts empty, so getItemCount returns 0 before the first setItems call.
   */
  private List<? extends MoreDevicesItem> items = CollectionsKt.emptyList();

  public final void setItems(@NonNull List<? extends MoreDevicesItem> items) {
    this.items = items;
    // The list reference is stored as given and every row is redrawn, with no per-item diffing.
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public int getItemViewType(int position) {
    MoreDevicesItem it = (MoreDevicesItem) this.items.get(position);
    if (it instanceof MoreDevicesItem.MoreDevicesHeaderItem) {
      return R.layout.more_devices_header_item;
    } else {
      // Any item that is neither a header nor a button uses the content layout.
      return it instanceof MoreDevicesItem.MoreDevicesButtonItem ? R.layout.more_devices_button_item : R.layout.more_devices_content_item;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MoreDevicesItem it = (MoreDevicesItem) this.items.get(position);
    // Header rows bind nothing, because their holder keeps no binding.
    if (it instanceof MoreDevicesItem.MoreDevicesContentItem) {
      ((MoreDevicesContentViewHolder) holder).bind((MoreDevicesItem.MoreDevicesContentItem) it);
    } else if (it instanceof MoreDevicesItem.MoreDevicesButtonItem) {
      ((MoreDevicesButtonViewHolder) holder).bind((MoreDevicesItem.MoreDevicesButtonItem) it);
    }

  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
    RecyclerView.ViewHolder holder;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The view type received here is the layout ID from getItemViewType, so it can be inflated
    // directly, and the binding class follows from that layout.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);

    if (layoutId == R.layout.more_devices_button_item) {
      holder = new MoreDevicesButtonViewHolder((TextViewBinding) binding);
    } else if (layoutId == R.layout.more_devices_header_item) {
      holder = new MoreDevicesHeaderViewHolder((SimpleTextBinding) binding);
    } else {
      // Any other layout ID is treated as the content layout.
      holder = new MoreDevicesContentViewHolder((SmartStartMoreBinding) binding);
    }

    return holder;
  }

  private static final class MoreDevicesButtonViewHolder extends RecyclerView.ViewHolder {
    private final TextViewBinding binding;

    public MoreDevicesButtonViewHolder(@NonNull TextViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bind(@NonNull MoreDevicesItem.MoreDevicesButtonItem item) {
      this.binding.setViewModel(item);
    }
  }

  private static final class MoreDevicesContentViewHolder extends RecyclerView.ViewHolder {
    private final SmartStartMoreBinding binding;

    public MoreDevicesContentViewHolder(@NonNull SmartStartMoreBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bind(@NonNull MoreDevicesItem.MoreDevicesContentItem item) {
      this.binding.setViewModel(item);
    }
  }

  private static final class MoreDevicesHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The header's content comes from its layout alone, so the binding is not kept after
     * construction.
     */
    public MoreDevicesHeaderViewHolder(@NonNull SimpleTextBinding binding) {
      super(binding.getRoot());
    }
  }
}
