/*
 * Connects voice-assistant rows to a RecyclerView through the binding-collection-adapter library.
 * An ItemBinding picks the row layout, a plain adapter subclass renders the rows, and a
 * DiffObservableList holds the rows and compares updates with the callback below. An observable
 * empty flag is exposed for the layout.
 */
package com.prilenia.voiceassistants;

import androidx.databinding.ObservableBoolean;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.android.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class VoiceAssistantListBindings {

    @NotNull
    private final ItemBinding<VoiceAssistantItemViewModel> itemBinding;
    @NotNull
    private final BindingRecyclerViewAdapter<VoiceAssistantItemViewModel> adapter = new VoiceAssistantItemList();
    @NotNull
    private final DiffObservableList<VoiceAssistantItemViewModel> diffCallback;
    /**
     * The flag starts false and this class only hands it out through isEmpty, so any change must
     * come from a caller holding the returned object.
     */
    @NotNull
    private final ObservableBoolean empty = new ObservableBoolean(false);

    @NotNull
    public final BindingRecyclerViewAdapter<VoiceAssistantItemViewModel> getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ItemBinding<VoiceAssistantItemViewModel> getItemBinding() {
        return this.itemBinding;
    }

    @NotNull
    public final DiffObservableList<VoiceAssistantItemViewModel> getDiffCallback() {
        return this.diffCallback;
    }

    @NotNull
    public final ObservableBoolean isEmpty() {
        return this.empty;
    }

    private static final void bindItem(ItemBinding itemBinding, int index, VoiceAssistantItemViewModel item) {
        // Every index and item get the same variable id and layout, so the list has one view type.
        itemBinding.set(31, R.layout.voice_assistant_list_item);
    }

    public VoiceAssistantListBindings() {
        ItemBinding<VoiceAssistantItemViewModel> binding = ItemBinding.of(VoiceAssistantListBindings::bindItem);
        this.itemBinding = binding;
        this.diffCallback = new DiffObservableList<>(new VoiceAssistantListBindings.VoiceAssistantItemDiffCallback());
    }

    private static final class VoiceAssistantItemList extends BindingRecyclerViewAdapter<VoiceAssistantItemViewModel> {
        public VoiceAssistantItemList() {
        }
    }

    public static final class VoiceAssistantItemDiffCallback implements DiffObservableList.Callback<VoiceAssistantItemViewModel> {

        VoiceAssistantItemDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(@NotNull VoiceAssistantItemViewModel oldItem, @NotNull VoiceAssistantItemViewModel newItem) {
            // Content counts as unchanged only when both the device and the image resource value
            // match. Name and enabled state are not compared, so a change to either alone does not
            // rebind the row.
            return CollectionUtils.areEqual(oldItem.getVoiDeviceItem(), newItem.getVoiDeviceItem()) &&
                    CollectionUtils.areEqual(oldItem.getImageResource().get(), newItem.getImageResource().get());
        }

        @Override
        public boolean areItemsTheSame(@NotNull VoiceAssistantItemViewModel oldItem, @NotNull VoiceAssistantItemViewModel newItem) {
            // Row identity is device equality, so a reloaded device that compares equal keeps its
            // row and goes on to the content check.
            return Intrinsics.areEqual(oldItem.getVoiDeviceItem(), newItem.getVoiDeviceItem());
        }
    }
}
