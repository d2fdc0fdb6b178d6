/*
 * Binds the more-menu screen layout. It maps 8 slots, takes the included menu_title_bar in slot 2
 * as the header child binding, and wraps the view in slot 1 in a BottomNavBinding when that view
 * exists. There are no binding expressions: executeBindings only clears the flags and flushes the
 * header. setState only stores the view model, and invalidation, pending checks and the lifecycle
 * owner are passed on to the header.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.moremenu.MoreMenuViewModel;

public class NavigationMoreActivityBindingImpl extends MoreMenuBinding {

    /**
     * Sized for the 8 binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // menu_title_bar is included under the root at index 0, and its binding goes to slot 2.
        sIncludes.setIncludes(0, new String[]{"menu_title_bar"}, new int[]{2}, new int[]{com.lordemex.android.R.layout.menu_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are views found only by their ids.
        sViewsWithIds.put(com.lordemex.android.R.id.scrollView, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine1, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.horizontalItemsRV, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine2, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.verticalItemsRV, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Null when the inflated layout has no view in slot 1.
     */
    private final BottomNavBinding menuBarBinding;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 4.
     */
    private long dirtyFlags = -1;

    public NavigationMoreActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NavigationMoreActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, matched by onChangeMenuBar in onFieldChange. The casts must
        // follow the base constructor's parameter order.
        super(bindingComponent,
                root,
                1,
                (RecyclerView) bindings[5],
                (ScrollView) bindings[3],
                (View) bindings[4],
                (View) bindings[6],
                (MenuTitleBarBinding) bindings[2],
                (RecyclerView) bindings[7]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 may be empty in some layout variants, so bind is only called when a view is
        // there.
        this.menuBarBinding = bindings[1] != null ? BottomNavBinding.bind((View) bindings[1]) : null;
        this.setContainedBinding(this.header);
        this.setRootTag(root);

        this.invalidateAll();
    }

    /**
     * A fieldId of 0 sets bit 1, which makes hasPendingBindings report true until the next pass
     * clears it.
     */
    private boolean onChangeMenuBar(MenuTitleBarBinding menuBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.header);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // The value 4 only has to be non-zero, since executeBindings tests no bits; the header is
        // invalidated too.
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeMenuBar((MenuTitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            this.setState((MoreMenuViewModel)value);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void setState(MoreMenuViewModel viewModel) {
        this.state = viewModel;

    }

}
