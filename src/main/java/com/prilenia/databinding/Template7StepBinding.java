/*
 * Binds a wizard step layout made of a RecyclerView and an icon to two inputs: a
 * Template7Refresher for the list and a Template7ViewModel for the step. Each input is passed in
 * through its own abstract setter, which the concrete subclass implements.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.wizard.steps.template7.Template7Refresher;
import com.prilenia.ui8.adddevice.wizard.steps.template7.Template7ViewModel;

public abstract class Template7StepBinding extends ViewDataBinding {

    protected Template7Refresher listModel;
    protected Template7ViewModel stepModel;
    public final RecyclerView recyclerView;
    public final ImageView icon;

    protected Template7StepBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.icon = icon;
    }

    public abstract void setListModel(Template7Refresher template7Refresher);

    public abstract void setStepModel(Template7ViewModel template7ViewModel);
}
