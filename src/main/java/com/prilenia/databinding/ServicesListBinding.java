/*
 * Exposes the list of additional services and the swipe-to-refresh container around it. A subclass
 * passes in both views, and the constructor keeps each one in a final field. An
 * AdditionalServicesViewModel, possibly null, is supplied through the abstract setViewModel, which
 * subclasses implement.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.services.list.AdditionalServicesViewModel;

public abstract class ServicesListBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final RecyclerView recyclerView;
        /**
         * A SwipeRefreshLayout reports a pull-down gesture to its listener and keeps showing its
         * spinner until refreshing is set to false.
         */
        @NonNull
        public final SwipeRefreshLayout refreshLayout;
                
        // variables
        @Nullable
        protected AdditionalServicesViewModel viewModel;

        protected ServicesListBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull RecyclerView p_recyclerView
                , @NonNull SwipeRefreshLayout p_refreshLayout
                ) {
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.recyclerView = p_recyclerView;
            this.refreshLayout = p_refreshLayout;
        }
                     
        /**
         * Accepts null; the subclass decides what that means for the list.
         */
        public abstract void setViewModel(@Nullable AdditionalServicesViewModel viewModel);
    
}
