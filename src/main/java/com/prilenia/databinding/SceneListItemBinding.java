/*
 * Shows a scene's label in a single title view inside a row that also carries an included
 * root-view binding. The label is a plain String with no observable registered, so the text
 * changes only when setViewModel or invalidateAll requests a pass. A field change never triggers
 * one.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.scenes.list.item.SceneItemLabel;

public class SceneListItemBinding extends TextBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    // 0x1: viewModel changed, 0x2: initial bind
    private long dirtyFlags = -1L;
    private final LinearLayout root;
    /**
     * Bound only when slot 2 exists in the inflated layout, so this field can be null.
     */
    private final RootViewBinding2 includedBinding;

    public SceneListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the row layout, 1 the title view, 2 the included root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SceneListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is registered for observation here.
        super(bindingComponent, root, 0 , (android . widget.TextView) bindings[1]);

        this.root = (android . widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.includedBinding = bindings[2] != null ? RootViewBinding2.bind((android.view.View) bindings[2]) : null;
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SceneItemLabel viewModel = this.viewModel;
        String textViewTextMma = null;

        // Bits 0x1 (setViewModel) and 0x2 (initial bind) both lead to the same single update. For
        // example, setViewModel(null) yields mask 0x1 and sets the title text to null.
        long dirtyFlags_0 = dirtyFlags & 0x3L;
        if (dirtyFlags_0 != 0) {

            if (viewModel != null) {
                // read viewModel.label
                textViewTextMma = viewModel.label;
            }
        }
        if (dirtyFlags_0 != 0) {

            TextViewBindingAdapter.setText(this.titleView, textViewTextMma);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit with the initial-bind bit 0x2, which still falls inside
                // the 0x3 mask.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SceneItemLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables that could report a change.
        return false;
    }

    public void setViewModel(SceneItemLabel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Without this bit the mask check in executeBindings would skip the new label.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
