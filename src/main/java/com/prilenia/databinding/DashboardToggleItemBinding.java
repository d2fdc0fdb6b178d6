/*
 * Holds typed references to the views of one dashboard toggle row: a frame, an icon, a name label,
 * a check box, and a thermostat icon with its text. A subclass finds the six views in the inflated
 * layout and passes them to the constructor, which stores each in a final field so callers never
 * look views up by id. The row's data comes in through setViewModel, which this abstract class
 * leaves to the subclass, next to a protected view model field that may be null.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.toggleitems.DashboardToggleItemViewData;

public abstract class DashboardToggleItemBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final FrameLayout rootLayout;
        @NonNull
        public final ImageView iconIv;
        @NonNull
        public final TextView nameText;
        @NonNull
        public final CheckBox toggleCheckBox;
        @NonNull
        public final ImageView thermostatIv;
        @NonNull
        public final TextView thermostatTv;
                
        // variables
        @Nullable
        protected DashboardToggleItemViewData viewModel;

        /**
         * iconIv and thermostatIv are both ImageViews and nameText and thermostatTv both TextViews,
         * so the argument order alone keeps them apart.
         */
        protected DashboardToggleItemBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull FrameLayout p_rootLayout
                , @NonNull ImageView p_iconIv
                , @NonNull TextView p_nameText
                , @NonNull CheckBox p_toggleCheckBox
                , @NonNull ImageView p_thermostatIv
                , @NonNull TextView p_thermostatTv
                ) {
            // The base class receives the root view and the number of observable fields the
            // subclass tracks, and Java requires this call before the fields are assigned.
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.rootLayout = p_rootLayout;
            this.iconIv = p_iconIv;
            this.nameText = p_nameText;
            this.toggleCheckBox = p_toggleCheckBox;
            this.thermostatIv = p_thermostatIv;
            this.thermostatTv = p_thermostatTv;
        }
                     
        /**
         * Abstract, so each concrete subclass decides how the given view model, or null, reaches
         * the six views.
         */
        public abstract void setViewModel(@Nullable DashboardToggleItemViewData viewModel);
    
}
