/*
 * Declares view references for a screen with two check boxes, a continue button, an icon, a title
 * text and two guidelines around a content layout. It also declares two bindable variables, a
 * CountryAgePresenting and a CountryAgeViewModel. There is no inflate method, so an instance
 * always comes from a concrete subclass, and callers supply both variables through the two
 * setters. The constructor only stores the views it is given, each annotated as non-null.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.privacy.countryAge.CountryAgePresenting;
import com.prilenia.ui8.privacy.countryAge.CountryAgeViewModel;

@SuppressWarnings("unused")
public abstract class CountryAgeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;
    /**
     * Set independently of viewModel below, so a subclass must cope with either one still being
     * null when it binds.
     */
    @Bindable
    protected CountryAgePresenting countryViewModel;
    @Bindable
    protected CountryAgeViewModel viewModel;

    protected CountryAgeBinding(Object bindingComponent, View root, int localFieldCount,
        CheckBox firstCheckBox, CheckBox secondCheckBox, LinearLayout contentLayout,
        Button continueButton, ImageView icon, Guideline startGuideline, Guideline endGuideline,
        TextView titleText) {
        // localFieldCount tells the base class how many observable fields the subclass will track,
        // and the base class sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.icon = icon;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
    }

    public abstract void setCountryViewModel(@Nullable CountryAgePresenting countryViewModel);

    public abstract void setViewModel(@Nullable CountryAgeViewModel viewModel);
}
