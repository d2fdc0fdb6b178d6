/*
 * Abstract data-binding holder for a layout with a check box inside a linear layout. The
 * constructor only stores the two views. Concrete subclasses implement setViewModel, which
 * receives the ParameterCheckBoxItemViewData to show. The protected viewModel field has the same
 * type.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.parametercheckbox.ParameterCheckBoxItemViewData;

public abstract class CheckBoxLayoutBinding extends ViewDataBinding {

@NonNull
public final CheckBox checkBox;

@NonNull
public final LinearLayout checkBoxLayout;

    protected ParameterCheckBoxItemViewData viewModel;

    protected CheckBoxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, LinearLayout checkBoxLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkBoxLayout = checkBoxLayout;
    }

    /**
     * Null is allowed by the annotation, so implementations must cope with a model that has been
     * cleared.
     */
    public abstract void setViewModel(@Nullable ParameterCheckBoxItemViewData viewModel);

}
