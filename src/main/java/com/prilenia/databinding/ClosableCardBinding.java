/*
 * Binds a closable card layout to a DismissViewModel and routes its two clicks to that model. The
 * constructor maps the views into an array, hands seven of them to the superclass, and creates two
 * ClickBinding listeners whose ids 1 and 2 come back through onViewClicked. invalidateAll sets
 * flag 0x2, and executeBindings attaches the throttled listeners only under that flag. setDevice
 * sets flag 0x1, which no binding reads, because the model is looked up when a click happens
 * rather than copied into the views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.virtualdevices.dismissing.DismissViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ClosableCardBinding extends VirtualDevicesBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the array built by
     * mapBindings; slots 0 to 2, the root, the close image and the action button, are found by
     * binding tags instead, which the constructor then clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topIV, 3);
        sViewsWithIds.put(R.id.linkIV, 4);
        sViewsWithIds.put(R.id.noAccountTV, 5);
        sViewsWithIds.put(R.id.descriptionTV, 6);
        sViewsWithIds.put(R.id.bottomIV, 7);
    }
    // views
    private final ConstraintLayout root;
    // listeners
    private final View.OnClickListener mActionCallback;
    private final View.OnClickListener mCloseCallback;
    private long mDirtyFlags = -1L;

    public ClosableCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7, the range the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ClosableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (Button) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            );
            this.iconImage2.setTag(null);
        this.actionButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        // listeners
        this.mActionCallback = new ClickBinding(this, 2);
        // The number given to each ClickBinding is the sourceId later passed to onViewClicked: 1
        // selects the close path, 2 the action path.
        this.mCloseCallback = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 is the only bit
            // executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setDevice((DismissViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(DismissViewModel Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // device != null
        boolean devicemDeviceJavaLangObjectNull = false;
        // device
        DismissViewModel device = mDevice;

        switch(sourceId) {
            case 1: {
                // A click before setDevice, or after setDevice(null), does nothing, because the
                // model is checked at click time.
                devicemDeviceJavaLangObjectNull = (device) != (null);
                if (devicemDeviceJavaLangObjectNull) {
                    device.onCloseClicked();
                }
                break;
            }
            case 2: {
                devicemDeviceJavaLangObjectNull = (device) != (null);
                if (devicemDeviceJavaLangObjectNull) {
                    device.show();
                }
                break;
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
        // Listeners are attached only on a full invalidation, which the constructor triggers once;
        // a later setDevice alone leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.iconImage2, mCloseCallback);
            ViewBindingAdapters.setOnThrottledClick(this.actionButton, mActionCallback);
        }
    }
}
