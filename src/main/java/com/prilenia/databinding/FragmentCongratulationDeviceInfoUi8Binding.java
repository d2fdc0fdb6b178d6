/*
 * Abstract binding that exposes twelve views of a layout as public final fields. It also holds two
 * variables: eulaPresenter of type EulaViewModel and eulaViewModel of type EulaPresenter. A
 * concrete subclass passes the views into the constructor and implements the two setters.
 */
package com.prilenia.databinding;

import android.view.View;

public abstract class FragmentCongratulationDeviceInfoUi8Binding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView acceptText;
    public final android.widget.TextView bodyText;
    public final android.widget.TextView declineText;
    public final android.view.View dividerView;
    public final android.widget.TextView footerText;
    public final android.widget.LinearLayout eulaLayout;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView logoImage;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    /**
     * Protected so a subclass's setEulaPresenter can store it; nothing in this class reads it.
     */
    protected com.prilenia.ui8.addcontroller.eula.EulaViewModel eulaPresenter;
    /**
     * Protected so a subclass's setEulaViewModel can store it; nothing in this class reads it.
     */
    protected com.prilenia.ui8.addcontroller.eula.EulaPresenter eulaViewModel;

    /**
     * Stores each view argument in the field of matching name. The argument order differs from the
     * field declaration order, so callers must follow the parameter list, not the field list.
     */
    protected FragmentCongratulationDeviceInfoUi8Binding(Object bindingComponent, View view, int localFieldCount
, android.widget.LinearLayout EulaLayout, android.widget.ImageView LogoImage
, android.widget.TextView AcceptText, android.widget.TextView BodyText
, androidx.constraintlayout.widget.Guideline EndGuideline
, androidx.constraintlayout.widget.Guideline StartGuideline
, android.widget.TextView DeclineText, android.view.View DividerView
, android.widget.TextView FooterText, android.widget.TextView SubtitleText
, androidx.constraintlayout.widget.ConstraintLayout ContentLayout
, android.widget.TextView TitleText) {
        // localFieldCount is the number of observable slots ViewDataBinding keeps for the
        // subclass.
        super(bindingComponent, view, localFieldCount);
        this.eulaLayout = EulaLayout;
        this.logoImage = LogoImage;
        this.acceptText = AcceptText;
        this.bodyText = BodyText;
        this.endGuideline = EndGuideline;
        this.startGuideline = StartGuideline;
        this.declineText = DeclineText;
        this.dividerView = DividerView;
        this.footerText = FooterText;
        this.subtitleText = SubtitleText;
        this.contentLayout = ContentLayout;
        this.titleText = TitleText;
    }

    /**
     * Sets the variable value for {@code eulaPresenter}.
     *
     * @param EulaPresenter The variable value to be set.
     */
    public abstract void setEulaPresenter(com.prilenia.ui8.addcontroller.eula.EulaViewModel EulaPresenter);
    /**
     * Sets the variable value for {@code eulaViewModel}.
     *
     * @param EulaViewModel The variable value to be set.
     */
    public abstract void setEulaViewModel(com.prilenia.ui8.addcontroller.eula.EulaPresenter EulaViewModel);
}
