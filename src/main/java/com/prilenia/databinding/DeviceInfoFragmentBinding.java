/*
 * Declares the five text views and the included footer binding of the device info layout, plus a
 * DeviceInfoData variable. Its setter is abstract and left to a concrete subclass. The static
 * inflate methods build the binding from device_info_fragment through
 * ViewDataBinding.inflateInternal.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.smartstart.info.DeviceInfoData;
import com.lordemex.android.R;

public abstract class DeviceInfoFragmentBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    /**
     * The footer comes from an included layout, so it is exposed as its own ImageGuidelinesBinding
     * rather than as a view.
     */
    public final ImageGuidelinesBinding footer;

    /**
     * Never assigned in this class.
     */
    protected DeviceInfoData deviceInfo;

    protected DeviceInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, ImageGuidelinesBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.footer = footer;
    }

    // ---------------------Inflate 2 methods-------------------------------------------------
    public static DeviceInfoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceInfoFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root is inflated without a parent and is not attached, so placing it is up to the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_info_fragment, null, false, bindingComponent);
    }
    // ---------------------END OF Inflate 2 methods-------------------------------------------------

    public abstract void setDeviceInfo(DeviceInfoData deviceInfo);
}
