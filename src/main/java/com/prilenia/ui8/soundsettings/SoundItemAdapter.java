/*
 * Shows a RecyclerView list of selectable sounds using data binding. Each row is inflated from a
 * layout, kept in a holder that stores its binding, and bound to one SoundItemViewData whose
 * fields and callback the layout reads. The callback passed to the constructor handles diffing
 * between submitted lists. SoundItemViewData's equals, which compares index, name, the plain
 * selected flag and the callback, decides when content counts as changed.
 */
package com.prilenia.ui8.soundsettings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SoundSettingItemBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SoundItemAdapter extends
    ListAdapter<SoundItemAdapter.SoundItemViewData, SoundItemAdapter.SoundItemViewHolder> {

  public final class SoundItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so onBindViewHolder can push a new item into the same inflated layout without looking
     * up its views again.
     */
    private final SoundSettingItemBinding binding;

    public SoundItemViewHolder(SoundSettingItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public SoundSettingItemBinding getBinding() {
      return binding;
    }

  }

  /**
   * ListAdapter uses this callback to compare the old and new lists on every submitList.
   */
  public SoundItemAdapter(@NonNull DiffUtil.ItemCallback<SoundItemViewData> diffCallback) {
    super(diffCallback);
  }

  @Override
  public void onBindViewHolder(SoundItemViewHolder holder, int position) {
    SoundItemViewData item = getItem(position);
    // The whole item goes into the layout variable, and the row reads its name, selection
    // observable and selection handler from it.
    holder.getBinding().setViewModel(item);
  }

  @NonNull
  @Override
  public SoundItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
    // passed so the row's layout params resolve against it.
    SoundSettingItemBinding binding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.getContext()),
      R.layout.select_sound_item, parent, false
    );
    return new SoundItemViewHolder(binding);
  }

  public static final class SoundItemViewData {

    private final int soundIndex;
    private final String soundName;
    /**
     * Starts from the constructor's selected flag. The layout observes it, so setSelected redraws
     * the row without a rebind.
     */
    private final ObservableBoolean selectedObservable;
    private final Function1<SoundItemViewData, Unit> onSelectionChanged;
    private boolean selected;

    public SoundItemViewData(int soundIndex, String soundName, boolean selected, Function1<? super SoundItemViewData, Unit> onSelectionChanged) {
      this.soundIndex = soundIndex;
      this.soundName = soundName;
      this.selected = selected;
      // The cast drops the wildcard. It holds here because the callback is only ever invoked with
      // this item.
      this.onSelectionChanged = (Function1<SoundItemViewData, Unit>) onSelectionChanged;
      this.selectedObservable = new ObservableBoolean(this.selected);
    }

    public int getSoundIndex() {
      return soundIndex;
    }

    public String getSoundName() {
      return soundName;
    }

    public ObservableBoolean getSelectedObservable() {
      return selectedObservable;
    }

    /**
     * Passes this item to the callback so the owner knows which sound was picked. Nothing in the
     * adapter changes selection here.
     */
    public void notifySelectionChanged() {
      onSelectionChanged.invoke(this);
    }

    public void setSelected(boolean selected) {
      this.selectedObservable.set(selected);
    }

    // The observable selection state is not part of equality.
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SoundItemViewData)) {
        return false;
      }
      SoundItemViewData other = (SoundItemViewData) o;
      if (soundIndex != other.soundIndex) {
        return false;
      }
      if (!Intrinsics.areEqual(soundName, other.soundName)) {
        return false;
      }
      if (selected != other.selected) {
        return false;
      }
      if (!Intrinsics.areEqual(onSelectionChanged, other.onSelectionChanged)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example, index 1, a name hash of 5 and selected true give ((1*31+5)*31+1)*31 = 34627,
      // and the callback's hash is then added.
      int result = (soundIndex * 31 + soundName.hashCode()) * 31;
      result = (result + (selected ? 1 : 0)) * 31;
      return result + onSelectionChanged.hashCode();
    }

    @Override
    public String toString() {
      return "SoundItemViewData(soundIndex=" + soundIndex + ", soundName=" + soundName + ", selected=" + selected
          + ", onSelectionChanged=" + onSelectionChanged + ")";
    }
  }
}
