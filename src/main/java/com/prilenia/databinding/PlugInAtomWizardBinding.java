/*
 * Holds references to a wizard step layout's button, icon, title text and five guidelines, plus a
 * protected slot for the step's view model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomWifiStepViewModel;

public abstract class PlugInAtomWizardBinding extends ViewDataBinding {

    public final Button mButton;

    public final Guideline mGuidelineBottom;

    public final Guideline mGuidelineCenter;

    public final Guideline mGuidelineEnd;

    public final Guideline mGuidelineStart;

    public final Guideline mGuidelineTop;

    public final ImageView mIcon;

    public final TextView mTitleText;

    /**
     * No setter for this field is declared in this class.
     */
    protected AtomWifiStepViewModel mViewModel;

    protected PlugInAtomWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, Guideline guideline, Guideline guideline2, ImageView icon,
            Guideline guideline3, Guideline guideline4, Guideline guideline5, TextView titleText) {
        // Guidelines are renamed by position: guideline goes to start, guideline2 to top,
        // guideline3 to bottom, guideline4 to end and guideline5 to center.
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = button;
        this.mGuidelineBottom = guideline3;
        this.mGuidelineCenter = guideline5;
        this.mGuidelineEnd = guideline4;
        this.mGuidelineStart = guideline;
        this.mGuidelineTop = guideline2;
        this.mIcon = icon;
        this.mTitleText = titleText;
    }
}
