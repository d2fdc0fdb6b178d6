/*
 * Abstract data-binding base that exposes no child views, only a LearningModeViewModel slot set
 * through the abstract setViewModel. inflate supplies the default binding component, and
 * inflateWithComponent inflates the layout with no parent and without attaching it, so the
 * returned root is not yet in any view hierarchy.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.LearningModeViewModel;
import com.lordemex.android.R;

public abstract class BaseLearningModeBinding extends ViewDataBinding {
    protected LearningModeViewModel mViewModel;

    protected BaseLearningModeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LearningModeViewModel viewModel);

    public static BaseLearningModeBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLearningModeBinding inflateWithComponent(
            LayoutInflater inflater,
            Object bindingComponent) {
        return (BaseLearningModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_learning_mode,
                null, false, bindingComponent);
    }
}
