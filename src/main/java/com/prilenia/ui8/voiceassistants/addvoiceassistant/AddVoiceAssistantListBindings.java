/*
 * Connects add-voice-assistant rows to a RecyclerView through the binding-collection-adapter
 * library. An ItemBinding picks the row layout, a plain adapter subclass renders the rows, and a
 * DiffObservableList holds the rows and works out changes with the callback below. Callers get all
 * three through the getters and hand them to the layout.
 */
package com.prilenia.ui8.voiceassistants.addvoiceassistant;

import com.lordemex.android.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class AddVoiceAssistantListBindings {

    @NotNull
    private final ItemBinding<AddVoiceAssistantItemViewModel> itemBinding;
    @NotNull
    private final BindingRecyclerViewAdapter<AddVoiceAssistantItemViewModel> adapter = new AddVoiceAssistantListBindings
            .AddVoiceAssistantItemList();
    @NotNull
    private final DiffObservableList<AddVoiceAssistantItemViewModel> diffCallback;

    @NotNull
    public final BindingRecyclerViewAdapter<AddVoiceAssistantItemViewModel> getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ItemBinding<AddVoiceAssistantItemViewModel> getItemBinding() {
        return this.itemBinding;
    }

    @NotNull
    public final DiffObservableList<AddVoiceAssistantItemViewModel> getDiffCallback() {
        return this.diffCallback;
    }

    private static final void bindItem(ItemBinding itemBinding, int index, AddVoiceAssistantItemViewModel item) {
        // Every row gets the same variable id and layout whatever its index or value, so the list
        // has a single view type.
        itemBinding.set(31, R.layout.add_voice_assistant_list_item);
    }

    public AddVoiceAssistantListBindings() {
        ItemBinding<AddVoiceAssistantItemViewModel> binding = ItemBinding.of(AddVoiceAssistantListBindings::bindItem);
        this.itemBinding = binding;
        // The list uses this callback to compare old and new contents when it is updated, so row
        // identity and change detection follow its two methods.
        this.diffCallback = new DiffObservableList<>(new AddVoiceAssistantListBindings.AddVoiceAssistantItemDiffCallback());
    }

    private static final class AddVoiceAssistantItemList extends BindingRecyclerViewAdapter<AddVoiceAssistantItemViewModel> {
        public AddVoiceAssistantItemList() {
        }
    }

    public static final class AddVoiceAssistantItemDiffCallback implements DiffObservableList.Callback<AddVoiceAssistantItemViewModel> {

        AddVoiceAssistantItemDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(@NotNull AddVoiceAssistantItemViewModel oldItem, @NotNull AddVoiceAssistantItemViewModel newItem) {
            // This uses the item's equals, so a change to uuid, position, name, image or listener
            // counts as changed content and the row is rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NotNull AddVoiceAssistantItemViewModel oldItem, @NotNull AddVoiceAssistantItemViewModel newItem) {
            // Rows are matched by display name only, so two rows sharing a name count as the same
            // item even when their uuids differ.
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }
    }
}
