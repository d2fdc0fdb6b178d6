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

/**
 * Base binding for a dashboard toggle row: root frame, icon, name, checkbox, status icon and
 * status text.
 */
public abstract class DashboardToggleItemBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final FrameLayout rootLayout;
        @NonNull
        public final ImageView iconView;
        @NonNull
        public final TextView nameText;
        @NonNull
        public final CheckBox toggleCheckBox;
        @NonNull
        public final ImageView statusIcon;
        @NonNull
        public final TextView statusText;
                
        // variables
        @Nullable
        protected DashboardToggleItemViewData viewModel;

        /**
         * iconView and statusIcon are both ImageViews and nameText and statusText both TextViews,
         * so the argument order alone keeps them apart.
         */
        protected DashboardToggleItemBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull FrameLayout p_rootLayout
                , @NonNull ImageView p_iconView
                , @NonNull TextView p_nameText
                , @NonNull CheckBox p_toggleCheckBox
                , @NonNull ImageView p_statusIcon
                , @NonNull TextView p_statusText
                ) {
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.rootLayout = p_rootLayout;
            this.iconView = p_iconView;
            this.nameText = p_nameText;
            this.toggleCheckBox = p_toggleCheckBox;
            this.statusIcon = p_statusIcon;
            this.statusText = p_statusText;
        }
                     
        /**
         * Null is allowed.
         */
        public abstract void setViewModel(@Nullable DashboardToggleItemViewData viewModel);
    
}
