/*
 * Keeps final references to the parts of a device controls screen: an icon, two linear containers,
 * four device control views and a device type item layout. A subclass locates these eight views in
 * the inflated layout and hands them to the constructor in a fixed order, and each one is assigned
 * once to its own field. No view model variable and no abstract setter are declared, so this class
 * only stores views, and any state shown in the controls is set through the fields themselves.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.views.DeviceDomeSirenControl;
import com.prilenia.devices.views.DeviceElectricMeterControl;
import com.prilenia.devices.views.DeviceHousePluginControl;
import com.prilenia.devices.views.DeviceThermostatControl;
import com.prilenia.devices.views.DeviceTypeItemLayout;

public abstract class DeviceControlsBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final ImageView iconView;
        @NonNull
        public final LinearLayout firstContainer;
        @NonNull
        public final DeviceHousePluginControl housePluginControl;
        @NonNull
        public final DeviceTypeItemLayout deviceTypeItemLayout;
        @NonNull
        public final DeviceDomeSirenControl domeSirenControl;
        @NonNull
        public final LinearLayout secondContainer;
        @NonNull
        public final DeviceElectricMeterControl electricMeterControl;
        @NonNull
        public final DeviceThermostatControl thermostatControl;

        /**
         * Both containers are LinearLayouts, so the first and second are told apart only by where
         * they sit in the argument list.
         */
        protected DeviceControlsBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull ImageView p_iconView
                , @NonNull LinearLayout p_firstContainer
                , @NonNull DeviceHousePluginControl p_housePluginControl
                , @NonNull DeviceTypeItemLayout p_typeItemLayout
                , @NonNull DeviceDomeSirenControl p_domeSirenControl
                , @NonNull LinearLayout p_secondContainer
                , @NonNull DeviceElectricMeterControl p_electricMeterControl
                , @NonNull DeviceThermostatControl p_thermostatControl
                ) {
            // Passes the bindable root view and the count of observable fields up to
            // ViewDataBinding before any field is set.
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.iconView = p_iconView;
            this.firstContainer = p_firstContainer;
            this.housePluginControl = p_housePluginControl;
            // The parameter p_typeItemLayout is stored as deviceTypeItemLayout; callers match
            // arguments by position, so the name difference has no effect.
            this.deviceTypeItemLayout = p_typeItemLayout;
            this.domeSirenControl = p_domeSirenControl;
            this.secondContainer = p_secondContainer;
            this.electricMeterControl = p_electricMeterControl;
            this.thermostatControl = p_thermostatControl;
        }
                     
    
}
