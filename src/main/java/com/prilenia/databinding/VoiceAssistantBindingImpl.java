/*
 * Binds a layout with two buttons to an EcobeeUnlinkViewModel through click listeners. The first
 * button asks the view model to close and the second asks it to unlink. The two listeners are
 * created once in the constructor and attached on the full-invalidation pass. Each listener
 * carries an id that onViewClicked switches on. A click reads the viewModel field at click time,
 * so swapping the view model with setListener needs no reattachment.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.ecobeeunlink.EcobeeUnlinkViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class VoiceAssistantBindingImpl extends SceneActionBinding implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These ids match the second argument given to each ClickBinding in the constructor.
     */
    private static final int VOICE_ASSISTANT_FAVORITE_CLICK = 2;
    private static final int VOICE_ASSISTANT_OPEN_APP_CLICK = 1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener secondCallback;
    private final View.OnClickListener firstCallback;
    private final Button actionButton2;
    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voiceAssistantName, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
    }

    public VoiceAssistantBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private VoiceAssistantBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[4]
                , (Button) bindings[1]
                , (TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton2 = (Button) bindings[2];
        this.actionButton2.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll requests the first pass, so they exist
        // when that pass attaches them.
        this.secondCallback = new ClickBinding(this, 2);
        this.firstCallback = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks; bit 1 from setListener only keeps
            // hasPendingBindings true.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setListener((EcobeeUnlinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(EcobeeUnlinkViewModel listener) {
        this.viewModel = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after setListener alone, dirtyFlags is 1 and 1 & 2 is zero, so the listeners
        // stay as they are. They still reach the new view model because onViewClicked reads the
        // field.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.firstCallback);
            this.actionButton2.setOnClickListener(this.secondCallback);
        }
    }


    @Override
    public final void onViewClicked(int id, android.view.View view) {
        boolean b_viewModelnull = false;
        EcobeeUnlinkViewModel viewModel;
        switch (id) {
            case VOICE_ASSISTANT_OPEN_APP_CLICK:
                viewModel = this.viewModel;
                // A null view model makes the click do nothing.
                b_viewModelnull = (viewModel != null) ? true : false;
                if (b_viewModelnull) {
                    viewModel.requestClose();
                }
                break;
            // Id 2, the second button, unlinks instead of closing.
            case VOICE_ASSISTANT_FAVORITE_CLICK:
                viewModel = this.viewModel;
                b_viewModelnull = (viewModel != null) ? true : false;
                if (b_viewModelnull) {
                    viewModel.unlink();
                }
                break;
        }
    }
}
