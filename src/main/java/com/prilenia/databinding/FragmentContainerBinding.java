/*
 * Binding base for a layout whose one named view is a FragmentContainerView, which hosts
 * fragments; it carries no bound variables and only stores that container.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
