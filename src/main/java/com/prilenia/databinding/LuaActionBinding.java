/*
 * Binds a SceneLuaScriptActionViewModel to a Lua script action screen with a floating action
 * button, a second button, a delay picker, a list and an included toolbar. The only behaviour
 * driven by the view model is two click callbacks: the floating button calls saveAction and the
 * button calls requestClose, each on the view model that is current at click time. executeBindings
 * attaches both listeners on a full refresh and then runs the toolbar's pending bindings. The
 * lifecycle owner and invalidation are passed on to the included toolbar.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.luascript.SceneLuaScriptActionViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class LuaActionBinding extends LuaScriptActionFragmentBinding implements ClickBinding.ClickCallback {

    /**
     * The toolbar layout goes in slot 3 of the 6-slot bindings array, under the root view at index
     * 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * luaItemsRV and delayPicker are found by id into slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 means the toolbar changed, 0x2 means a view model was set, and 0x4 means a full
     * refresh. The -1 start value is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FloatingActionButton mboundView2;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_layout"},
                new int[]{3},
                new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.luaItemsRV, 4);
        sViewsWithIds.put(R.id.delayPicker, 5);
    }

    public LuaActionBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LuaActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the inherited button, while slot 1 is kept below as the floating action
        // button.
        super(bindingComponent, root, 1
                , (DelayPicker) bindings[5]
                , (RecyclerView) bindings[4]
                , (Button) bindings[2]
                , (ScheduleBackTitleBarBinding) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FloatingActionButton) bindings[1];
        this.mboundView2.setTag(null);
        this.button.setTag(null);
        setContainedBinding(this.included);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickBinding(this, 2);
        mCallback1 = new ClickBinding(this, 1);
        // Leaves only bit 0x4 set, which is the bit executeBindings tests before attaching the
        // listeners.
        invalidateAll();
    }

    private boolean onChangeIncludedToolbar(ScheduleBackTitleBarBinding IncludedToolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock lets a change made during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // The listeners depend on no view-model value, so only a full refresh attaches them.
        // Clicks read mViewModel when they happen, so a newly set view model needs no
        // reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.mboundView2, mCallback1);
            ViewBindingAdapters.setOnThrottledClick(this.button, mCallback2);
        }
        // Runs the included toolbar's pending bindings on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(included);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x4, and the toolbar is invalidated as well.
            mDirtyFlags = 0x4L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedToolbar((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel once and does nothing if it is null; a sourceId other than 1
        // or 2 is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                SceneLuaScriptActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.saveAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                SceneLuaScriptActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestClose();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so it observes on the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SceneLuaScriptActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SceneLuaScriptActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 requests a rebind, but executeBindings acts only on 0x4, so that pass just
            // runs the toolbar's pending bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
