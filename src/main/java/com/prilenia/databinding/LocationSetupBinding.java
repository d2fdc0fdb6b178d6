/*
 * Declares the abstract data-binding base for a location-setup screen built on a ConstraintLayout.
 * It exposes the progress bar, toggle, texts, images, frames and guidelines as final fields. It
 * also holds two bindable variables, a SetupViewState and a SetupLocationActions, whose setters a
 * concrete subclass implements to push values into those views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.account.location.setup.SetupLocationActions;
import com.prilenia.ui8.register.account.location.setup.SetupViewState;

public abstract class LocationSetupBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView label;
    /**
     * Guidelines carry no data; they are layout anchors that the other views are constrained to.
     */
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final TextView footerSubtitle;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final TextView footerNote;
    @NonNull
    public final Guideline guidelineBottomHalf;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final TextView helpText;

    /**
     * The state the screen renders; it is protected so the subclass's setter and bindings can read
     * it directly.
     */
    @Bindable
    protected SetupViewState setupViewModel;
    /**
     * The action handler for the screen, stored alongside the view state.
     */
    @Bindable
    protected SetupLocationActions setupPresenter;

    /**
     * Each view arrives already resolved from the inflated layout and is stored unchanged. The
     * local field count tells ViewDataBinding how many observable slots the subclass registers.
     */
    protected LocationSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, View divider, TextView title, SwitchCompat toggle, TextView subtitle, TextView description, TextView label, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight, ImageView logo, ConstraintLayout container, TextView footerTitle, TextView footerSubtitle, FrameLayout frameTop, FrameLayout frameBottom, TextView footerNote, Guideline guidelineBottomHalf, ImageView helpIcon, TextView helpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.divider = divider;
        this.title = title;
        this.toggle = toggle;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.logo = logo;
        this.container = container;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.footerNote = footerNote;
        this.guidelineBottomHalf = guidelineBottomHalf;
        this.helpIcon = helpIcon;
        this.helpText = helpText;
    }

    /**
     * Abstract, so the subclass decides how a new or null view state reaches the views.
     */
    public abstract void setSetupViewModel(@Nullable SetupViewState model);

    /**
     * Also abstract, for the presenter; null is accepted.
     */
    public abstract void setSetupPresenter(@Nullable SetupLocationActions presenter);
}
