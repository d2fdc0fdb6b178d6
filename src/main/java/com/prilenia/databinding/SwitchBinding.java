/*
 * Abstract data binding base for a toggle row: it exposes the Switch and its enclosing
 * LinearLayout and holds the ProgressViewModel the row is bound to.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.control.model.ProgressViewModel;

public abstract class SwitchBinding extends ViewDataBinding {

    public final Switch toggle;

    public final LinearLayout toggleContainer;

    protected ProgressViewModel viewModel;

    protected SwitchBinding(Object bindingComponent, View root, int localFieldCount,
                            Switch toggle, LinearLayout toggleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
        this.toggleContainer = toggleContainer;
    }
}
