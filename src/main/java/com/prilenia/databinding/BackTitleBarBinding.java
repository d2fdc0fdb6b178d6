/*
 * Binds a DeviceDiscoveryViewModel to a LinearLayout root that holds an action button, a text view
 * and an included back-title-bar layout. setViewModel and invalidateAll record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits under the lock, runs only the steps
 * they select, and then runs the included binding's pending bindings. A click on the action button
 * reaches onViewClicked, which calls postProgress on the view model that is current at click time.
 * The lifecycle owner and invalidation are passed on to the included title bar, so both bindings
 * refresh together.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class BackTitleBarBinding extends DeviceDiscoveryBinding implements ClickBinding.ClickCallback {

    /**
     * Describes the single included layout: its binding goes in slot 2 of the 4-slot bindings
     * array, under the root view at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * textView4 is found by id rather than by binding tag and lands in slot 3 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Pending-work bits: 0x1 means the title bar changed, 0x2 means a view model was set, and 0x4
     * means a full refresh. The -1 start value is overwritten when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_back_title_bar"},
                new int[]{2},
                new int[]{R.layout.layout_back_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 3);
    }

    public BackTitleBarBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array in the index order declared above;
        // the private constructor then unpacks that array by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BackTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (TextView) bindings[3]
                , (LayoutBackTitleBarBinding) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers from the views once they have been mapped.
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        // Links the included title bar to this binding as its container.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickBinding(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings both attaches the click listener
        // and passes the view model to the title bar.
        invalidateAll();
    }

    private boolean onChangeBackTitleBar(LayoutBackTitleBarBinding BackTitleBar, int fieldId) {
        // Only fieldId 0 marks the title bar dirty (bit 0x1); any other field id is reported as
        // unhandled by returning false.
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
            // Reading and zeroing the bits in one synchronized step means a change that arrives
            // while views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // Reads the view model once, so every step below works on the same instance even if
        // setViewModel runs meanwhile.
        DeviceDiscoveryViewModel viewModel = mViewModel;
        // The listener is attached only on a full refresh (0x4). It reads mViewModel when the
        // click happens, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.actionButton, mCallback5);
        }
        // Mask 0x6 covers a view model being set (0x2) and a full refresh (0x4). For example,
        // setViewModel leaves 0x2, and 0x2 & 0x6 = 0x2, so the title bar receives the new view
        // model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setViewModel(viewModel);
        }
        // Runs the included title bar's pending bindings on every pass, whatever the dirty bits
        // are.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so a caller waits until both layers
        // are up to date.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits instead of adding to them; 0x4 alone is enough because it
            // passes both the listener mask and the view-model mask.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackTitleBar((LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        DeviceDiscoveryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With a null view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.postProgress();
        }
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included title bar observes on the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceDiscoveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable DeviceDiscoveryViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind this call requests sees
        // the new instance.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
