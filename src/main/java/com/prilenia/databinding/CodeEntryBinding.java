/*
 * Concrete binding for a manual code entry layout that has no bound variables or expressions: it
 * locates the views once and hands them to ManualCodeLayoutBinding. The constructor maps twelve
 * slots, clears the root tag and calls invalidateAll, after which executeBindings only resets the
 * dirty flag, so the binding never writes to the views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class CodeEntryBinding extends ManualCodeLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 11 to the five label and line pairs and the code field; slot 0 is the
     * root layout, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstTV, 1);
        sViewsWithIds.put(R.id.firstLineView, 2);
        sViewsWithIds.put(R.id.secondTV, 3);
        sViewsWithIds.put(R.id.secondLineView, 4);
        sViewsWithIds.put(R.id.thirdTV, 5);
        sViewsWithIds.put(R.id.thirdLineView, 6);
        sViewsWithIds.put(R.id.fourthTV, 7);
        sViewsWithIds.put(R.id.fourthLineView, 8);
        sViewsWithIds.put(R.id.fifthTV, 9);
        sViewsWithIds.put(R.id.fifthLineView, 10);
        sViewsWithIds.put(R.id.codeET, 11);
    }
    // views
    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags = -1L;

    public CodeEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CodeEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass constructor: the code field first, then
        // the line view and label of the fifth, first, fourth, second and third rows, in that
        // order.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (View) bindings[10]
            , (TextView) bindings[9]
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[5]
            );
            this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, this only clears the flag so that hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
