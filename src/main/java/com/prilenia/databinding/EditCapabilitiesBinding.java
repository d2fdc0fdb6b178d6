/*
 * Holds typed references to every view of a capability editing layout: two containers, two radio
 * buttons, two check boxes, an action button, six dividers and eight text views. It also keeps a
 * protected slot for the view model, which a concrete subclass sets through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.virtualdevices.editcapabilities.EditCapabilitiesViewModel;

public abstract class EditCapabilitiesBinding extends ViewDataBinding {

    public final Button mActionButton;

    public final CheckBox mCheckBoxOne;

    public final CheckBox mCheckBoxTwo;

    public final View mDivider;

    public final View mDividerFive;

    public final View mDividerFour;

    public final View mDividerOne;

    public final View mDividerThree;

    public final View mDividerTwo;

    public final TextView mDescriptionText;

    public final ConstraintLayout mFirstContainer;

    public final TextView mLabel;

    public final TextView mNameText;

    public final RadioButton mRadioOne;

    public final RadioButton mRadioTwo;

    public final ConstraintLayout mSecondContainer;

    public final TextView mPrimaryText;

    public final TextView mSecondaryText;

    public final TextView mStatusText;

    public final TextView mUnitText;

    public final TextView mValueText;

    protected EditCapabilitiesViewModel mViewModel;

    /**
     * Callers pass views by position, and that order differs from the field order, so a reordered
     * argument of the same type lands in the wrong field without any error.
     */
    protected EditCapabilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView primaryText, TextView secondaryText, ConstraintLayout firstContainer,
            RadioButton radioOn, TextView label, Button actionButton, View dividerOne,
            View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View divider,
            CheckBox option1, TextView textView, TextView textView1, TextView value,
            ConstraintLayout secondContainer, RadioButton radioOff, TextView enterDimming,
            CheckBox option2, TextView setPoint) {
        // Field names do not follow the parameters: mNameText takes textView1, mUnitText textView,
        // mValueText value, mDescriptionText enterDimming and mStatusText setPoint.
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionButton = actionButton;
        this.mCheckBoxOne = option1;
        this.mCheckBoxTwo = option2;
        this.mDivider = divider;
        this.mDividerFive = dividerFive;
        this.mDividerFour = dividerFour;
        this.mDividerOne = dividerOne;
        this.mDividerThree = dividerThree;
        this.mDividerTwo = dividerTwo;
        this.mDescriptionText = enterDimming;
        this.mFirstContainer = firstContainer;
        this.mLabel = label;
        this.mNameText = textView1;
        // mRadioOne and mRadioTwo take radioOn and radioOff; mCheckBoxOne and mCheckBoxTwo take
        // option1 and option2 further down.
        this.mRadioOne = radioOn;
        this.mRadioTwo = radioOff;
        this.mSecondContainer = secondContainer;
        this.mPrimaryText = primaryText;
        this.mSecondaryText = secondaryText;
        this.mStatusText = setPoint;
        this.mUnitText = textView;
        this.mValueText = value;
    }

    public abstract void setViewModel(EditCapabilitiesViewModel viewModel);
}
