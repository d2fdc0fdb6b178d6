/*
 * Binds the scene editor's select-users screen, made up of a save button, an included back-title
 * toolbar, a title and a user list, with a UsersViewModel variable. The save button gets a
 * throttled click listener once, on the full-invalidation pass, and each click reads the current
 * view model and calls updateSelectedIds. The included toolbar binding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings, and onFieldChange
 * treats it as local field 0.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.users.UsersViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SceneUsersBinding extends SceneSelectUserBinding implements ClickBinding.ClickCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(5);
        // The toolbar_layout include sits inside view 0 and lands at bindings slot 2, which is why
        // that slot is cast to ScheduleBackTitleBarBinding.
        includes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {2}, new int[] {R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.selectUsersTv, 3);
        viewsWithIds.put(R.id.usersRv, 4);
    }

    public SceneUsersBinding(DataBindingComponent bindingComponent, View root) {
        // Uses five slots: the root at 0, the save button by tag at 1, the toolbar include at 2,
        // and the id-mapped title and list at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SceneUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (ScheduleBackTitleBarBinding) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebinds run from this
        // binding's executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 for toolbar changed, 0x2 for view model set and 0x4 for full
                // invalidation. Only 0x4 is read in executeBindings.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UsersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers a rebind that installs nothing new, since the click handler looks
            // up the view model itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is a separate binding, so it needs the same lifecycle owner set
        // explicitly.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ScheduleBackTitleBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int id, android.view.View view) {
        {
            // localize variables for thread safety
            // viewModel
            UsersViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click with no view model set does nothing. The click id and view are unused.
            if (viewModelJavaLangObjectNull) {




                viewModel.updateSelectedIds();
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed through the app's throttled-click adapter, and only on full invalidation,
            // which the constructor triggers.
            ViewBindingAdapters.setOnThrottledClick(this.saveButton, mCallback2);
        }
        // Runs on every pass, even when this binding had no bits set, so pending toolbar changes
        // are always applied.
        executeBindingsOn(toolbar);
    }
}
