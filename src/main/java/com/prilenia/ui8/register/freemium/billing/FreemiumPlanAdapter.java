/*
 * Shows plan items in a RecyclerView through a ListAdapter, which uses the supplied diff callback
 * to work out item changes. Each row is inflated from billing_plan_item with data binding, and
 * binding a row sets the plan as the layout's view model. A tap anywhere on a row looks up the
 * plan at the holder's current position and passes it to the click function given to the
 * constructor.
 */
package com.prilenia.ui8.register.freemium.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.BillingBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FreemiumPlanAdapter extends ListAdapter<FreemiumPlanViewModel, RecyclerView.ViewHolder> {
    public FreemiumPlanAdapter(DiffUtil.ItemCallback<FreemiumPlanViewModel> itemDiffCallback,
                               Function1<? super FreemiumPlanViewModel, Unit> onItemClick) {
        super(itemDiffCallback);

        // The wildcard-typed function is stored under a narrower type; it is only ever invoked
        // with plan items.
        this.onItemClick = (Function1<FreemiumPlanViewModel, Unit>) onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        BillingBinding binding = DataBindingUtil.inflate(inflater, R.layout.billing_plan_item, parent, false);

        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PlanViewHolder.
        PlanViewHolder planViewHolder = (PlanViewHolder) viewHolder;
        planViewHolder.bind(getItem(position));
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PlanViewHolder(BillingBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        public final void bind(FreemiumPlanViewModel itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");

            binding.setViewModel(itemViewData);
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");

            int position = getAdapterPosition();
            // NO_POSITION is returned while the holder is not tied to a current item, for example
            // after removal, so such taps are dropped.
            if(position == RecyclerView.NO_POSITION) {
                return;
            }
            FreemiumPlanViewModel viewData = getItem(position);

            // A null click function is accepted; taps are then ignored.
            if(onItemClick != null) {
                Intrinsics.checkNotNullExpressionValue(viewData, "viewData");
                onItemClick.invoke(viewData);
            }
        }

        private final BillingBinding binding;
    }

    private final Function1<FreemiumPlanViewModel, Unit> onItemClick;
}
