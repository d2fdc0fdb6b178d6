/*
 * Binds a new-account data management screen: a back-title bar included into the root
 * LinearLayout, plus a content frame. The NewAccountViewModel is passed down to that bar.
 * setNewUser, invalidateAll and changes of the include set bits in mDirtyFlags. executeBindings
 * then hands the model to the include when needed and runs the include's own bindings.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewAccountDataManagementBindingImpl extends FreemiumNewUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 0 is the root layout hosting the layout_back_title_bar include bound at slot 1.
        // Slot 2 is the view with id contentFrame.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_back_title_bar"},
            new int[] {1},
            new int[] {com.lordemex.android.R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.contentFrame, 2);
    }

    // one bit per binding that still has to be evaluated
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityNewAccountDataManagementBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNewAccountDataManagementBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // One local field is reserved for the include, handled as id 0 in onFieldChange. Slots 2
        // and 1 become the content frame and the included bar.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(includedBar);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only fieldId 0 is handled, setting bit 0x1; any other id returns false and schedules
     * nothing.
     */
    private boolean onChangeIncludedBar(com.prilenia.databinding.LayoutBackTitleBarBinding includedBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full invalidation. Assigning it drops other bits, but 0x4 alone
                // already passes the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setNewUser((com.prilenia.ui8.register.freemium.newuser.NewAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewUser(@Nullable com.prilenia.ui8.register.freemium.newuser.NewAccountViewModel newUser) {
        this.viewModel = newUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 marks a new model, and property observers are told before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBar((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change made during this pass set a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.register.freemium.newuser.NewAccountViewModel newUser = viewModel;
        // 0x6 is the model bit 0x2 plus the invalidation bit 0x4. An include-only change gives
        // 0x1, which fails the mask, so the bar keeps its model and only its own bindings run. The
        // first pass after construction has 0x4, so it hands the current model to the bar, even
        // when that model is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedBar.setViewModel(newUser);
        }
        executeBindingsOn(includedBar);
    }
}
