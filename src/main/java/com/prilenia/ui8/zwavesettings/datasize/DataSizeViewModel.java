/*
 * Holds the state of the data size picker screen: the choices built from every ByteSize constant,
 * the item the user picked, and the screen title. The list starts empty and is filled only when
 * reloadItems is called. selectItem posts the choice for observers. The exposed diff callback lets
 * a list adapter match rows by label.
 */
package com.prilenia.ui8.zwavesettings.datasize;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.ui8.zwavesettings.types.ByteSize;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DataSizeViewModel extends BaseViewModel implements TitledScreen {
  private final DiffUtil.ItemCallback<DataSizeItemViewData> diffCallback = new DataSizeDiffCallback();
  private final MutableLiveData<List<DataSizeItemViewData>> dataSizeItems;
  private final MutableLiveData<DataSizeItemViewData> selectedItem;
  private final MutableLiveData<CharSequence> title;
  private final MutableLiveData<Boolean> backButtonVisible;
  private final MutableLiveData<Boolean> actionEnabled;

  public final MutableLiveData<List<DataSizeItemViewData>> getItems() {
    return this.dataSizeItems;
  }

  public final LiveData<DataSizeItemViewData> getSelectedItem() {
    return this.selectedItem;
  }

  public final DiffUtil.ItemCallback<DataSizeItemViewData> getDiffCallback() {
    return this.diffCallback;
  }

  @Override
  public MutableLiveData<CharSequence> getTitle() {
    return this.title;
  }

  /**
   * Returns the same LiveData as backButtonVisible, so it starts at true.
   */
  @Override
  public MutableLiveData<Boolean> getLoading() {
    return this.backButtonVisible;
  }

  @Override
  public void bind(View v) {
    // The passed view is not used; this only sets the base class's back-pressed flag to true.
    this.setIsBackPressed(true);
  }

  private final void updateItems() {
    // setValue must be called on the main thread and updates observers at once, unlike the
    // postValue used by selectItem.
    this.dataSizeItems.setValue(this.createItems());
  }

  public final void reloadItems() {
    this.updateItems();
  }

  private final List<DataSizeItemViewData> createItems() {
    ArrayList<DataSizeItemViewData> items = new ArrayList<>();
    // One item per ByteSize constant, in declaration order, so the row order follows the enum.
    for (ByteSize size : ByteSize.values()) {
      items.add(new DataSizeItemViewData(size.getBytes(), size.getLabel()));
    }

    return items;
  }

  public final void selectItem(DataSizeItemViewData itemViewData) {
    // postValue delivers later on the main thread, so getSelectedItem may still hold the previous
    // value right after this call, and of several posts made before delivery only the last is
    // kept.
    this.selectedItem.postValue(itemViewData);
  }


  public DataSizeViewModel(Application application) {
    super(application);
    // Empty until reloadItems runs, so an observer first sees no rows.
    this.dataSizeItems = new MutableLiveData<>(CollectionsKt.emptyList());
    this.selectedItem = new MutableLiveData<>();
    this.title = new MutableLiveData<>(this.getString(R.string.ui8_data_size));

    // The back button flag and the action flag both start as true.
    Boolean value = true;
    this.backButtonVisible = new MutableLiveData<>(value);
    MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    enabled.setValue(value);
    this.actionEnabled = enabled;
  }

  public static final class DataSizeDiffCallback extends DiffUtil.ItemCallback<DataSizeItemViewData> {

    DataSizeDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(DataSizeItemViewData oldItem, DataSizeItemViewData newItem) {
      // Identity is the label alone, so two rows with the same label but different sizes count as
      // one row whose contents changed.
      return Intrinsics
          .areEqual(oldItem.getSizeItem(), newItem.getSizeItem());
    }

    @Override
    public boolean areContentsTheSame(DataSizeItemViewData oldItem, DataSizeItemViewData newItem) {
      return Intrinsics.areEqual(oldItem, newItem);
    }
  }
}
