/*
 * Declares the views of a dashboard section layout together with the entry points that inflate it.
 * Both inflate overloads end in inflateInternal with the dashboard_section_view_uipro layout. The
 * returned binding exposes the indicator, list, favorites hint, add button and empty text, plus a
 * setViewModel that the concrete subclass implements to store a DashboardSectionViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.dashboard.sections.DashboardSectionViewModel;
import com.prilenia.uipro.dashboard.sections.utils.DashboardCircleIndicator;

public abstract class DashboardSectionViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final DashboardCircleIndicator indicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView favoritesHint;
    protected DashboardSectionViewModel viewModel;

    /**
     * The parameter order differs from the field declaration order; each argument is assigned to
     * its field by name, so callers must follow this parameter list.
     */
    protected DashboardSectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DashboardCircleIndicator indicator, RecyclerView recyclerView, TextView favoritesHint,
        ImageButton addButton, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.favoritesHint = favoritesHint;
        this.addButton = addButton;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable DashboardSectionViewModel viewModel);

    @NonNull
    public static DashboardSectionViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever DataBindingUtil currently holds as its
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an explicit binding component.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static DashboardSectionViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type; attachToRoot
        // decides whether the inflated view is added to root.
        return ViewDataBinding.<DashboardSectionViewBinding>inflateInternal(inflater, com.lordemex.android.R.layout.dashboard_section_view_uipro, root, attachToRoot, component);
    }
}
