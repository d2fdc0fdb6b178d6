/*
 * Holds the views of a two-row selection item as public final fields and a protected view model
 * for subclasses. The constructor fills the fields once from arguments that a subclass supplies.
 * SelectVoiAccountDialogFragmentBindingImpl casts entries of its mapped bindings array into those
 * arguments and implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.virtualdevices.voiselection.VoiSelectionViewModel;

/**
 * Base binding for a two-row VOI selection item with radios, subtitles, icons, borders and a
 * divider.
 */
public abstract class SelectVoiAccountDialogFragmentBinding extends ViewDataBinding {

    /**
     * Argument order differs from field order; the subclass must pass views in exactly this
     * sequence.
     */
    protected SelectVoiAccountDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,androidx.constraintlayout.widget.ConstraintLayout firstRowLayout, android.widget.RadioButton firstRadio, android.widget.TextView firstSubtitle, android.widget.ImageView firstIcon, android.widget.ImageView firstAction, androidx.constraintlayout.widget.ConstraintLayout secondRowLayout, android.widget.RadioButton secondRadio, android.widget.TextView secondLabel, android.widget.TextView secondSubtitle, android.view.View divider, android.view.View spacer, android.view.View topBorder, android.view.View bottomBorder, android.widget.ImageView secondIcon ) {
        // The local field count goes straight to ViewDataBinding; the shown implementation passes
        // 4, one for each observed LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given with no null check, so the @NonNull on these fields
        // depends on the caller.
        this.firstRowLayout = firstRowLayout;
        // The shown implementation fills this from bindings[3] and the second row's radio from
        // bindings[5].
        this.firstRadio = firstRadio;
        this.firstSubtitle = firstSubtitle;
        this.firstIcon = firstIcon;
        this.firstAction = firstAction;
        this.secondRowLayout = secondRowLayout;
        this.secondRadio = secondRadio;
        this.secondLabel = secondLabel;
        this.secondSubtitle = secondSubtitle;
        this.divider = divider;
        this.spacer = spacer;
        this.topBorder = topBorder;
        this.bottomBorder = bottomBorder;
        this.secondIcon = secondIcon;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstRowLayout;
    /**
     * The shown implementation attaches its click and inverse checked listeners here only on the
     * initial bind.
     */
    @NonNull
    public final android.widget.RadioButton firstRadio;
    @NonNull
    public final android.widget.TextView firstSubtitle;
    @NonNull
    public final android.widget.ImageView firstIcon;
    @NonNull
    public final android.widget.ImageView firstAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondRowLayout;
    @NonNull
    public final android.widget.RadioButton secondRadio;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView secondSubtitle;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View spacer;
    @NonNull
    public final android.view.View topBorder;
    @NonNull
    public final android.view.View bottomBorder;
    @NonNull
    public final android.widget.ImageView secondIcon;
    /**
     * Shared by both rows; set through setViewModel, which accepts null.
     */
    protected VoiSelectionViewModel viewModel;
    /**
     * In the shown implementation this sets dirty bit 0x10 and requests a rebind, so every
     * LiveData read is redone.
     */
    public abstract void setViewModel(@Nullable VoiSelectionViewModel viewModel);

}
