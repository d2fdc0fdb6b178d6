/*
 * Shows timezone rows in a RecyclerView ListAdapter. Each row inflates timezone_item through data
 * binding and receives its TimezoneItemViewData as the binding's viewModel. The diff callback is
 * passed in; SelectTimezoneViewModel supplies TimezoneDiffCallback for it. Each item holds the
 * zone name sent to the controller, the raw offset used for sorting, the display label, and a
 * selection callback that receives the item itself.
 */
package com.prilenia.ui8.register.account.location.selectTimezone;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.TimezoneSelectionBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimezoneAdapter extends ListAdapter<TimezoneAdapter.TimezoneItemViewData, TimezoneAdapter.TimezoneViewHolder> {
    public TimezoneAdapter(DiffUtil.ItemCallback<TimezoneAdapter.TimezoneItemViewData> diffUtil) {
        super(diffUtil);
    }

    @Override
    public void onBindViewHolder(TimezoneViewHolder timezoneViewHolder, int position) {
        // Reads from the adapter's current list; this one binding variable drives the whole row.
        TimezoneItemViewData item = getItem(position);
        timezoneViewHolder.getBinding().setViewModel(item);
    }

    @Override
    public TimezoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflated layout's binding class is TimezoneSelectionBinding, hence the cast.
        // attachToParent is false because RecyclerView adds the view itself.
        TimezoneSelectionBinding binding = (TimezoneSelectionBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.timezone_item, viewGroup, false);
        return new TimezoneViewHolder(binding);
    }

    public static final class TimezoneItemViewData {
        private final String name;
        /**
         * Set at construction. For rows built by SelectTimezoneViewModel, it sends this zone to
         * the controller.
         */
        private final Function1<TimezoneItemViewData, Unit> onSelectionChanged;
        /**
         * GMT offset in seconds, used for sorting; the text field holds the formatted form.
         */
        private final int offset;
        private String text;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimezoneItemViewData)) {
                return false;
            }
            TimezoneItemViewData timezoneItemViewData = (TimezoneItemViewData) obj;
            if (!Intrinsics.areEqual((Object) this.name, (Object) timezoneItemViewData.name)) {
                return false;
            }
            // Equality covers all four fields, including the callback, which is compared with its
            // own equals.
            if (!(this.offset == timezoneItemViewData.offset) || !Intrinsics.areEqual((Object) this.text, (Object) timezoneItemViewData.text) || !Intrinsics.areEqual(this.onSelectionChanged, timezoneItemViewData.onSelectionChanged)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines name, offset, text and callback with the usual 31 multiplier, matching the
            // fields that equals compares.
            return (((((this.name.hashCode() * 31) + this.offset) * 31) + this.text.hashCode()) * 31) + this.onSelectionChanged.hashCode();
        }

        @Override
        public String toString() {
            return "TimezoneItemViewData(name=" + this.name + ", offset=" + this.offset + ", text=" + this.text + ", onSelectionChanged=" + this.onSelectionChanged + ')';
        }

        public TimezoneItemViewData(String name, int offset, String text, Function1<? super TimezoneItemViewData, Unit> onSelectionChanged) {
            this.name = name;
            this.offset = offset;
            this.text = text;
            // The cast narrows the accepted callback type to the stored one; the only call site
            // passes this item.
            this.onSelectionChanged = (Function1<TimezoneItemViewData, Unit>) onSelectionChanged;
        }

        public final String getName() {
            return this.name;
        }

        public final int getOffset() {
            return this.offset;
        }

        public final String getText() {
            return this.text;
        }

        public final void invokeSelectionChanged() {
            // Passes this item to the stored callback.
            this.onSelectionChanged.invoke(this);
        }
    }

    public final class TimezoneViewHolder extends RecyclerView.ViewHolder {
        private final TimezoneSelectionBinding binding;

        public TimezoneViewHolder(TimezoneSelectionBinding timezoneSelectionBinding) {
            super(timezoneSelectionBinding.getRoot());
            this.binding = timezoneSelectionBinding;
        }

        public final TimezoneSelectionBinding getBinding() {
            return this.binding;
        }
    }
}
