/*
 * Binds one HTTP request header row to a HttpRequestHeaderViewData. It shows the header value in
 * title and the header key in subtitle, and sends taps on the icon and delete button back to that
 * object. setAction stores the object, raises dirty bit 0x1 and requests a rebind. executeBindings
 * later reads and clears the bits under the lock and applies only what they cover. Bit 0x2, set by
 * invalidateAll, marks a full pass and is the only bit that installs the click listeners.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.action.httprequest.HttpRequestHeaderViewData;
import com.lordemex.android.R;

public class SceneHttpRequestHeaderItemBindingImpl extends HttpRequestActionBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the separator view to slot 5 of the array that mapBindings fills, so it can be
        // handed to the superclass; no binding in this class touches it.
        sViewsWithIds.put(R.id.separatingLine, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public SceneHttpRequestHeaderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout and 5 is the separator, and slots 1 to 4 are cast and
        // passed to the superclass in its constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SceneHttpRequestHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.deleteButton.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinding(this, 1);
        mCallback2 = new ClickBinding(this, 2);
        // Sets the full-pass bit so the first rebind applies both the listeners and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 already covers everything bit 0x1 would
                // refresh: both text updates test the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id for action; any other id leaves the binding unchanged and returns
        // false.
        if (30 == variableId) {
            setAction((HttpRequestHeaderViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable HttpRequestHeaderViewData Action) {
        this.action = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 30 changed, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setAction during this pass raises a
            // fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionName = null;
        java.lang.String actionValue = null;
        HttpRequestHeaderViewData action = this.action;

        // Mask 0x3 means either a new action or a full pass; with a null action both strings stay
        // null and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (action != null) {
                // read action.name
                actionName = action.getHeaderKey();
                // read action.value
                actionValue = action.getHeaderValue();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The throttled listeners read this.action only at tap time, so a later setAction
            // needs no reinstall.
            ViewBindingAdapters.setOnThrottledClick(this.icon, mCallback2);
            ViewBindingAdapters.setOnThrottledClick(this.deleteButton, mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title gets the header value and the subtitle gets the header key.
            TextViewBindingAdapter.setText(this.title, actionValue);
            TextViewBindingAdapter.setText(this.subtitle, actionName);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int rootLocalFieldId, android.view.View callbackArg_0) {
        boolean actionNotNull = false;
        // Id 1 is the delete button's listener and id 2 is the icon's; a tap while action is null
        // does nothing.
        switch(rootLocalFieldId) {
            case 1:
                actionNotNull = action != null;
                if (actionNotNull) {
                    action.deleteItem();
                }
                break;
            case 2:
                actionNotNull = action != null;
                if (actionNotNull) {
                    action.clickItem();
                }
                break;
            default:

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): null
    flag mapping end*/
}
