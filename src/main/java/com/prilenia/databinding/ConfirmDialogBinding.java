/*
 * Wraps a confirm dialog laid out in a card. The constructor hands the button, the container and
 * two text views to the superclass. There is no variable and no observed value, so a binding pass
 * only clears the dirty flags.
 */
package com.prilenia.databinding;

public class ConfirmDialogBinding extends ErrorDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.containerLL, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.title_tv, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.message_tv, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.confirm_button, 4);
    }

    private final androidx.cardview.widget.CardView cardRoot;

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There are five slots: the card root at 0 plus the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No expression depends on any flag, so clearing them is the whole pass.
        // hasPendingBindings then reports false until the next invalidateAll.
        synchronized (this) {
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
            // Any variable id is reported as set, and the value is neither stored nor read.
            return true;
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 android.view.View view,
                                 Object[] bindings
    ) {
        // The superclass takes the views in its own parameter order, not slot order: button 4,
        // container 1, message 3, title 2.
        super(bindingComponent, view, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );

        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(view);
        // Bind to view.
        invalidateAll();
    }
}
