/*
 * Binds the add-controller screen, whose only bound content is the included back-title-bar layout.
 * The dirty bits follow the flag map at the end: 0x1 means the header binding changed, 0x2 a new
 * view model, and 0x4 a full invalidation. setViewModel and invalidateAll set bits and request a
 * rebind; executeBindings then hands the view model to the header and runs the header's own
 * pending bindings. The lifecycle owner, invalidation and pending checks are all forwarded to the
 * header, so both bindings stay in step.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.android.R;

public class ActivityAddControllerBindingImpl extends com.prilenia.databinding.ActivityAddControllerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two bound views in all: the root at index 0 holds the title bar include, which
        // is placed at binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_title_bar"},
            new int[] {1},
            new int[] { R.layout.layout_back_title_bar});
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mboundView0;

    public ActivityAddControllerBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private ActivityAddControllerBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The one local field is the header binding, watched as field 0 through
        // setContainedBinding, so its changes arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full bit 0x4 and invalidates the
                // header too, so both bind fully on the next pass.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the header counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner to observe any LiveData it binds.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The id 32 checked here is the same one notified in setViewModel, so the two must change
        // together.
        if (32 == variableId) {
            setViewModel((com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.prilenia.databinding.LayoutBackTitleBarBinding ViewModelTitleBar, int fieldId) {
        // Only field id 0 of the header sets bit 0x1; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract viewModel = mViewModel;
        // The header gets the view model again after a new model (0x2) or a full invalidation
        // (0x4). A header change alone (0x1) skips this and only reruns the header's bindings
        // below.
        if ((dirtyFlags & 0x6L) != 0) {

                this.header.setViewModel(viewModel);
        }
        // This runs even when no bit is set here, so the header's own pending bindings are flushed
        // in the same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
