/*
 * Exposes a sound settings screen as an abstract ViewDataBinding: a sounds RecyclerView, two
 * dividers, title, subtitle, value and empty texts, mute and volume icons with a volume SeekBar, a
 * controls layout, and an embedded ItemRowBinding as headerRow. A subclass supplies these views
 * and implements setSoundSettings to receive a SoundSettingsViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.soundsettings.SoundSettingsViewModel;

public abstract class SoundSettingsBinding extends ViewDataBinding {
    public final RecyclerView soundsList;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ConstraintLayout controlsLayout;
    /**
     * A nested ItemRowBinding, so the header row's title, value and icons are reached as
     * headerRow.titleView and so on rather than as direct fields here.
     */
    public final ItemRowBinding headerRow;
    public final TextView emptyText;
    public final ImageView muteIcon;
    public final ImageView volumeIcon;
    public final SeekBar volumeSlider;
    /**
     * Protected so setSoundSettings in the subclass can keep the model for its binding code.
     */
    protected SoundSettingsViewModel soundSettings;

    protected SoundSettingsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView soundsList, View topDivider, View bottomDivider, TextView titleText, TextView subtitleText, TextView valueText, ConstraintLayout controlsLayout, ItemRowBinding headerRow, TextView emptyText, ImageView muteIcon, ImageView volumeIcon, SeekBar volumeSlider) {
        super(bindingComponent, root, localFieldCount);
        this.soundsList = soundsList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.controlsLayout = controlsLayout;
        this.headerRow = headerRow;
        this.emptyText = emptyText;
        this.muteIcon = muteIcon;
        this.volumeIcon = volumeIcon;
        this.volumeSlider = volumeSlider;
    }

    public abstract void setSoundSettings(SoundSettingsViewModel viewModel);
}
