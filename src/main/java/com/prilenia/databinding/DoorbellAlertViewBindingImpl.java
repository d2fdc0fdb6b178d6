/*
 * Binds a doorbell alert card layout that declares no variables. The constructor maps four views
 * into CardBinding, and executeBindings only clears the dirty flag, so nothing in this class
 * writes view content.
 */
package com.prilenia.databinding;

public class DoorbellAlertViewBindingImpl extends CardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3 and slot 0 holds the root, which gives the size of 4 passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.containerLayout, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.tvTitle, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.closeBtn, 3);
    }

    public DoorbellAlertViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, clearing the flag is all a bind does, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the requested
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    private DoorbellAlertViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                             android.view.View view,
                             Object[] bindings
    ) {
        // Slot 0 is cast to FrameLayout, slot 3 to ImageButton, slot 1 to ConstraintLayout and
        // slot 2 to the text view, matching the id map above. The binding observes zero fields.
        super(bindingComponent, view, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        this.container.setTag(null);
        setRootTag(view);
        // Bind to view.
        invalidateAll();
    }
}
