/*
 * Holds a scene item layout, a ConstraintLayout with three icon and label pairs, plus a bindable
 * SceneDetailViewModel supplied through setViewModel by a concrete subclass.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailViewModel;

@SuppressWarnings("unused")
public abstract class SceneItemBinding extends ViewDataBinding {

    /**
     * Assigned from the constructor's root parameter, while the base class receives rootView; they
     * arrive as separate parameters.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final TextView label1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final TextView label2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final TextView label3;
    @Bindable
    protected SceneDetailViewModel viewModel;

    protected SceneItemBinding(Object bindingComponent, View rootView, int localFieldCount,
            ConstraintLayout root, ImageView icon1, TextView label1, ImageView icon2,
            TextView label2, ImageView icon3, TextView label3) {
        // rootView goes to the base class, which treats it as this binding's top view.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.icon1 = icon1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.label2 = label2;
        this.icon3 = icon3;
        this.label3 = label3;
    }

    public abstract void setViewModel(@Nullable SceneDetailViewModel viewModel);
}
