/*
 * Binds a ControllerTypesViewModel into a LinearLayout screen that holds a RecyclerView and an
 * included back-title-bar layout. The constructor maps the views, registers the title-bar binding
 * as a contained child and calls invalidateAll, which sets bit 0x4 and requests a rebind.
 * setViewModel sets bit 0x2. executeBindings takes and clears the bits under the lock, passes the
 * view model to the title bar when either bit is set, and then runs the title bar's own pending
 * bindings. A change reported by the title bar sets bit 0x1.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.register.freemium.connecthub.addcontroller.ControllerTypesViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityControllerTypesBindingImpl extends AddControllerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    /**
     * Pending-work bits, guarded by this: 0x1 title bar changed, 0x2 view model set, 0x4 full
     * invalidation.
     */
    private long mDirtyFlags;

    static {
        // There are three binding slots: slot 0 is the root LinearLayout, which includes
        // layout_back_title_bar into slot 1, and VIEW_IDS puts the RecyclerView in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{1}, new int[]{R.layout.layout_back_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.controllerTypesRV, 2);
    }
    private final LinearLayout rootLayout;

    public ActivityControllerTypesBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    private ActivityControllerTypesBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 1 is the count of locally observed fields; the title bar is field 0, which is the id
        // onFieldChange switches on.
        super(component, root, 1
                , (RecyclerView) objects[2]
                , (LayoutBackTitleBarBinding) objects[1]
        );
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) (objects[0]);
        this.rootLayout.setTag(null);
        // setContainedBinding makes this binding the parent of the title-bar binding.
        this.setContainedBinding(emptyStateView);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState((LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole title-bar binding, marks this binding dirty; any other
     * id returns false, so no rebind is requested.
     */
    private boolean onChangeState(LayoutBackTitleBarBinding backTitleBarBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ControllerTypesViewModel controllerTypesViewModel = mViewModel;

        // 0x6 covers a new view model (0x2) or a full invalidation (0x4). A title-bar-only change
        // (0x1) skips this and only reruns the title bar below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyStateView.setViewModel(controllerTypesViewModel);
        }
        // Runs on every pass, so the title bar's own pending changes are applied in the same pass
        // as this one.
        ViewDataBinding.executeBindingsOn(this.emptyStateView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing: 0x4 alone already forces the view model to be pushed
                // again, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        this.emptyStateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyStateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ControllerTypesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ControllerTypesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateView.setLifecycleOwner(lifecycleOwner);
    }
}
