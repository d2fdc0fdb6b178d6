/*
 * Gives a device discovery screen typed access to an action button, a status label and a back
 * title bar. The title bar is itself a nested binding, so its own views are reached through it.
 * The screen's state comes from a DeviceDiscoveryViewModel passed to setViewModel, which
 * subclasses implement.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryViewModel;

public abstract class DeviceDiscoveryBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final Button actionButton;
        @NonNull
        public final TextView statusText;
        /**
         * A nested binding rather than a view, so callers go through titleBar to reach the title
         * bar's own fields.
         */
        @NonNull
        public final LayoutBackTitleBarBinding titleBar;
                
        // variables
        @Nullable
        protected DeviceDiscoveryViewModel mViewModel;

        protected DeviceDiscoveryBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull Button p_actionButton
                , @NonNull TextView p_statusText
                , @NonNull LayoutBackTitleBarBinding p_titleBar
                ) {
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.actionButton = p_actionButton;
            this.statusText = p_statusText;
            this.titleBar = p_titleBar;
        }
                     
        /**
         * Takes null as well as a view model; how either one is applied is up to the subclass.
         */
        public abstract void setViewModel(@Nullable DeviceDiscoveryViewModel viewModel);
    
}
