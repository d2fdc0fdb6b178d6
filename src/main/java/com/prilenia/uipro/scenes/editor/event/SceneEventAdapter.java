/*
 * Shows event entries in a RecyclerView and reports row taps to a callback given at construction.
 * ListAdapter holds the current list and uses the supplied DiffUtil callback to work out changes.
 * onCreateViewHolder inflates a row whose holder installs one click listener, and onBindViewHolder
 * only sets the bound item. On a tap, the holder reads its current position, fetches the item
 * through getItemAt and passes it to the callback.
 */
package com.prilenia.uipro.scenes.editor.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.EventTypeItemBinding;
import com.prilenia.uipro.scenes.editor.event.data.EventViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneEventAdapter extends ListAdapter<EventViewData<?>, SceneEventAdapter.EventViewHolder> {

    /**
     * Called with the tapped item. Every view holder of this adapter reads it through
     * getOnEventClicked.
     */
    @NonNull
    private final Function1<EventViewData<?>, Unit> onEventClicked;

    @SuppressWarnings("unchecked")
    public SceneEventAdapter(@NonNull DiffUtil.ItemCallback<EventViewData<?>> diffCallback,
                      @NonNull Function1<? super EventViewData<?>, Unit> onEventClicked) {
        super(diffCallback);
        // The double cast through the raw Function1 narrows the wildcard parameter type to the
        // stored type. It is unchecked, but a function that accepts any supertype of EventViewData
        // can accept an EventViewData.
        this.onEventClicked = (Function1<EventViewData<?>, Unit>) (Function1) onEventClicked;
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        EventViewData<?> viewData = getItem(position);
        holder.getBinding().setItem(viewData);
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params are resolved against it.
        EventTypeItemBinding binding = EventTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new EventViewHolder(binding);
    }

    @NonNull
    public final Function1<EventViewData<?>, Unit> getOnEventClicked() {
        return onEventClicked;
    }

    public final class EventViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final EventTypeItemBinding binding;

        public EventViewHolder(@NonNull EventTypeItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // The listener is set once per holder, not on each bind, so it must look the item up
            // at click time rather than capture one.
            binding.getRoot().setOnClickListener(v -> onItemClicked(SceneEventAdapter.this, EventViewHolder.this, v));
        }

        @NonNull
        public final EventTypeItemBinding getBinding() {
            return binding;
        }

        private static void onItemClicked(@NonNull SceneEventAdapter adapter,
                                          @NonNull EventViewHolder holder,
                                          View v) {
            // The adapter position is read at click time, and during a pending layout or after
            // removal it can be NO_POSITION, in which case the click is ignored.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            EventViewData<?> viewData = getItemAt(adapter, position);
            adapter.getOnEventClicked().invoke(viewData);
        }
    }

    // Gives the view holder's click handler access to the adapter's items.
    @NonNull
    public static EventViewData<?> getItemAt(@NonNull SceneEventAdapter adapter, int position) {
        return adapter.getItem(position);
    }
}
