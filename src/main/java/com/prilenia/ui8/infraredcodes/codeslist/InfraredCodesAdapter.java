/*
 * Binds a list of code entries to RecyclerView rows. ListAdapter diffs each submitted list with
 * the callback passed to the constructor, and onCreateViewHolder inflates the infrared_code_item
 * layout through data binding. onBindViewHolder hands the row's InfraredCodeViewData to the
 * binding as its presenter. Each view data carries three callbacks, and calling onRun, onEdit or
 * onDelete on it invokes the matching callback with the view data itself; this is how row actions
 * reach the code that built the list.
 */
package com.prilenia.ui8.infraredcodes.codeslist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.CodesListBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InfraredCodesAdapter extends ListAdapter<InfraredCodesAdapter.InfraredCodeViewData, InfraredCodesAdapter.InfraredCodeViewHolder> {
    public InfraredCodesAdapter(DiffUtil.ItemCallback<InfraredCodeViewData> diffCallback) {
        super(diffCallback);
    }

    @Override
    public InfraredCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself. The cast assumes
        // the layout's binding class is CodesListBinding.
        CodesListBinding binding = (CodesListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.infrared_code_item, parent, false);
        return new InfraredCodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(InfraredCodeViewHolder holder, int position) {
        InfraredCodeViewData item = getItem(position);
        // Rebinding a recycled holder only swaps its presenter for the item now at this position.
        holder.getBinding().setPresenter(item);
    }

    /**
     * Row model holding the code's id, name, type and code text plus three action callbacks;
     * equals, hashCode and toString all cover the seven fields.
     */
    public static final class InfraredCodeViewData {
        private final String id;
        private final String name;
        private final String codeType;
        private String code;
        private final Function1<InfraredCodeViewData, Unit> onRunClicked;
        private final Function1<InfraredCodeViewData, Unit> onEditClicked;
        private final Function1<InfraredCodeViewData, Unit> onDeleteClicked;

        public InfraredCodeViewData(String id, String name, String codeType, String code, Function1<? super InfraredCodeViewData, Unit> onRunClicked, Function1<? super InfraredCodeViewData, Unit> onEditClicked, Function1<? super InfraredCodeViewData, Unit> onDeleteClicked) {
            this.id = id;
            this.name = name;
            this.codeType = codeType;
            this.code = code;
            // The wildcard types are narrowed so invoke can be called with this. A function that
            // accepts a supertype also accepts this class.
            this.onRunClicked = (Function1<InfraredCodeViewData, Unit>) onRunClicked;
            this.onEditClicked = (Function1<InfraredCodeViewData, Unit>) onEditClicked;
            this.onDeleteClicked = (Function1<InfraredCodeViewData, Unit>) onDeleteClicked;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Each action method passes this view data to its own callback, so the callback receives
         * the entry it was attached to.
         */
        public final void onDelete() {
            this.onDeleteClicked.invoke(this);
        }

        public final void onEdit() {
            this.onEditClicked.invoke(this);
        }

        public final void onRun() {
            this.onRunClicked.invoke(this);
        }

        /**
         * Compares all seven fields with the null-tolerant areEqual, callbacks included. Two
         * entries with identical text but different callback instances, such as separately created
         * lambdas, are therefore not equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InfraredCodeViewData)) {
                return false;
            }
            InfraredCodeViewData infraredCodeViewData = (InfraredCodeViewData) other;
            if (!Intrinsics.areEqual(this.id, infraredCodeViewData.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, infraredCodeViewData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.codeType, infraredCodeViewData.codeType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, infraredCodeViewData.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onRunClicked, infraredCodeViewData.onRunClicked)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onEditClicked, infraredCodeViewData.onEditClicked)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onDeleteClicked, infraredCodeViewData.onDeleteClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the seven field hashes with multiplier 31, letting int overflow wrap. With two
            // fields only it would be id.hashCode()*31 + name.hashCode(). Every field is
            // dereferenced, so all must be non-null or this throws NullPointerException.
            return (((((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.codeType.hashCode()) * 31) + this.code.hashCode()) * 31) + this.onRunClicked.hashCode()) * 31) + this.onEditClicked.hashCode()) * 31) + this.onDeleteClicked.hashCode();
        }

        @Override
        public String toString() {
            return "InfraredCodeViewData(id=" + this.id + ", name=" + this.name + ", codeType=" + this.codeType + ", code=" + this.code + ", onRunClicked=" + this.onRunClicked + ", onEditClicked=" + this.onEditClicked + ", onDeleteClicked=" + this.onDeleteClicked + ')';
        }
    }

    /**
     * Keeps the binding created in onCreateViewHolder so onBindViewHolder can set the presenter
     * without looking views up again.
     */
    public final class InfraredCodeViewHolder extends RecyclerView.ViewHolder {
        private final CodesListBinding binding;

        public InfraredCodeViewHolder(CodesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final CodesListBinding getBinding() {
            return this.binding;
        }
    }
}
