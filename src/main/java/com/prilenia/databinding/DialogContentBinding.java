/*
 * Wraps dialog content in a card. The card holds an included title layout, a content frame and a
 * done button, and this binding owns no variables of its own. Any rebind of the outer binding runs
 * the included title binding's bindings too. Invalidation and lifecycle-owner changes are passed
 * on to that included binding as well.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.android.R;

/**
 * The done button and the content frame are found by view id; only the title comes from an
 * included layout.
 */
public class DialogContentBinding extends FrameButtonBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Five binding slots. The included dialog_title_layout sits inside slot 1 (the
        // ConstraintLayout) and has its binding placed in slot 2.
        includes = new IncludedLayouts(5);
        includes.setIncludes(1, new String[]{"dialog_title_layout"}, new int[]{2}, new int[]{R.layout.dialog_title_layout});
        viewsWithIds = new SparseIntArray();
        // The ids map the content frame to slot 3 and the done button to slot 4. These slots,
        // together with the title binding in slot 2, are passed to the base constructor.
        viewsWithIds.put(R.id.contentFL, 3);
        viewsWithIds.put(R.id.doneBtn, 4);
    }

    // 0x1: included title changed, 0x2: initial bind
    private long dirtyFlags = -1L;
    private final CardView card;
    private final ConstraintLayout root;

    public DialogContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DialogContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1 , (android.widget.FrameLayout) bindings[3], (android.widget.Button) bindings[4], (com.prilenia.databinding.ImageTitleBinding) bindings[2]);

        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        // Registers the title binding as local field 0, so its changes reach onFieldChange and
        // mark bit 0x1.
        setContainedBinding(this.imageTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Has no values of its own to set, so it clears the flags and then runs the included title
        // binding's pending work.
        synchronized(this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(imageTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending whenever its included title binding is pending.
        if (imageTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the title as well makes it rebind on the same pass.
        imageTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTitle((com.prilenia.databinding.ImageTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTitle(com.prilenia.databinding.ImageTitleBinding DialogTitle, int fieldId) {
        // A whole-object notification from the title binding marks bit 0x1, which causes a pass
        // that reruns the title's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, LiveData used inside the title layout would have no owner to observe with.
        this.imageTitle.setLifecycleOwner(lifecycleOwner);
    }
}
