/*
 * Declares the views and the nullable view model of the dashboard configuration screen's binding,
 * leaving it to a subclass to decide how the model reaches the views. The list, both text views
 * and the toolbar are fixed at construction, while the model can be replaced at any time through
 * setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigViewModel;

public abstract class ConfigureDashboardActivityUiProBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final RecyclerView itemList;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView subtitleText;
        @NonNull
        public final Toolbar toolbar;
                
        // variables
        @Nullable
        protected DashboardConfigViewModel viewModel;

        protected ConfigureDashboardActivityUiProBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull RecyclerView p_itemList
                , @NonNull TextView p_titleText
                , @NonNull TextView p_subtitleText
                , @NonNull Toolbar p_toolbar
                ) {
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.itemList = p_itemList;
            this.titleText = p_titleText;
            this.subtitleText = p_subtitleText;
            this.toolbar = p_toolbar;
        }
                     
        /**
         * The shown implementation stores the model, marks it dirty and requests a rebind; null is
         * accepted.
         */
        public abstract void setViewModel(@Nullable DashboardConfigViewModel viewModel);
    
}
