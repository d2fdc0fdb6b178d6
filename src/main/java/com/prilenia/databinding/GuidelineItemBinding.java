package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.presetmodes.fragment.PresetModesItemViewData;

/**
 * Binding for a preset modes row: icon, label, arrow and top and bottom views positioned against a
 * guideline.
 */
public abstract class GuidelineItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline icon_guideline;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final View topView;

    @NonNull
    public final View bottomView;

    @Bindable
    protected PresetModesItemViewData item;

    /**
     * The views must be passed in this exact order; the constructor assigns them positionally to
     * the final fields.
     */
    protected GuidelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline icon_guideline, ImageView iconView, TextView labelText, ImageView arrowView, View topView, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon_guideline = icon_guideline;
        this.iconView = iconView;
        this.labelText = labelText;
        this.arrowView = arrowView;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    public abstract void setItem(@Nullable PresetModesItemViewData item);
}
