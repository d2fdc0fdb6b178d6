/*
 * Binds an add-Lua-script screen to an AddLuaScriptViewModel in both directions. executeBindings
 * copies the script name and script code LiveData into two edit texts, and two
 * InverseBindingListeners copy user edits back into the same LiveData. A long of dirty bits is the
 * shared state: setters and change callbacks set bits while synchronized on this, and
 * executeBindings takes and clears them. Only views tied to set bits are refreshed. The included
 * toolbar binding receives the view model, lifecycle owner and invalidation, and the save button's
 * click calls validateAndSave.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.luascripts.addluascript.AddLuaScriptViewModel;

public class ActivityAddLuaScriptBindingImpl extends AddLuaScriptBinding implements ClickBinding.ClickCallback {

    /**
     * Filled in the static block: one included layout at slot 4 of the root, plus two id-only
     * views at slots 5 and 6, both consumed by mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Built in the constructor with source id 1, attached to saveButton on a full pass, and routed
     * to onViewClicked.
     */
    private final View.OnClickListener backClickCallback;
    /**
     * Bits: 0x1 toolbar binding, 0x2 script name LiveData, 0x4 script code LiveData, 0x8 viewModel
     * variable, 0x10 full invalidation, which is also the only bit that attaches listeners. -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public ActivityAddLuaScriptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 7-slot array, which the private constructor casts into
        // the view fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String viewModelScriptNameGetValue;
        java.lang.String viewModelScriptCodeGetValue;
        // Taking and clearing under the lock means a change flagged while views are being updated
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddLuaScriptViewModel viewModel = this.viewModel;
        // 0x1e covers name, code, viewModel and full invalidation; a toolbar-only change (0x1)
        // skips both LiveData reads.
        if ((0x1eL & dirtyFlags) != 0L) {
            if ((0x1aL & dirtyFlags) != 0L) {
                LiveData<java.lang.String> viewModelScriptName;
                if (viewModel != null) {
                    viewModelScriptName = viewModel.getScriptName();
                } else {
                    viewModelScriptName = null;
                }
                // Re-registering under local id 1 follows the current LiveData, so its changes
                // return through onFieldChange as bit 0x2. Example: scriptName is set to "foo",
                // onFieldChange(1, …, 0) sets 0x2, and the next pass matches 0x1e and 0x1a,
                // rereads "foo" into nameEditText, while 0x1c fails and scriptEditText is left
                // alone.
                this.updateLiveDataRegistration(1, viewModelScriptName);
                viewModelScriptNameGetValue = viewModelScriptName != null ? viewModelScriptName.getValue() : null;
            } else {
                viewModelScriptNameGetValue = null;
            }
            if ((0x1cL & dirtyFlags) != 0L) {
                LiveData<java.lang.String> viewModelScriptCode;
                if (viewModel != null) {
                    viewModelScriptCode = viewModel.getScriptCode();
                } else {
                    viewModelScriptCode = null;
                }
                // Same for the script code LiveData under local id 2, whose changes come back as
                // bit 0x4.
                this.updateLiveDataRegistration(2, viewModelScriptCode);
                viewModelScriptCodeGetValue = viewModelScriptCode != null ? viewModelScriptCode.getValue() : null;
            } else {
                viewModelScriptCodeGetValue = null;
            }
        } else {
            viewModelScriptNameGetValue = null;
            viewModelScriptCodeGetValue = null;
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameEditText, viewModelScriptNameGetValue);
        }
        // The text watchers and click listener read the view model at call time, so a new view
        // model needs no reattachment and only a full pass sets them.
        if ((0x10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameWatcher);
            this.saveButton.setOnClickListener(backClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.scriptEditText, null, null, null, descriptionWatcher);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.scriptEditText, viewModelScriptCodeGetValue);
        }
        // 0x18 is viewModel or full invalidation; other bits leave the toolbar's model as it is.
        if ((0x18L & dirtyFlags) != 0L) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, which is what a toolbar-only change (bit 0x1) relies on.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the included toolbar has its own pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddLuaScriptViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 falls in every mask of executeBindings, so a new model refreshes both texts,
            // re-registers both LiveData and reaches the toolbar.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x10 alone matches every mask, so the next pass redoes
            // everything including listener setup.
            dirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 (the whole binding changed) sets a bit; other ids return false and request
     * no rebind.
     */
    private boolean onChangeIncludedBar(LayoutBackTitleBarBinding includedBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelScriptName(MutableLiveData<java.lang.String> viewModelScriptName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles local id 2, the script code LiveData registered in executeBindings, setting bit 0x4
     * so only scriptEditText is refreshed.
     */
    private boolean onChangeViewModelDescription(MutableLiveData<java.lang.String> viewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        final AddLuaScriptViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.validateAndSave();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the toolbar the same owner so its LiveData-backed bindings are observed under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing.
        if (BR.viewModel != variableId)
            return false;
        setViewModel((com.prilenia.uipro.luascripts.addluascript.AddLuaScriptViewModel) variable);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 toolbar, 1 script name, 2 script code; the casts
        // depend on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBar((LayoutBackTitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelScriptName((MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelDescription((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private ActivityAddLuaScriptBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves the three observer slots that onFieldChange dispatches on.
        super(bindingComponent, root, 3, (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[6], (android.widget.Button) bindings[3], (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[5], (LayoutBackTitleBarBinding) bindings[4]);
        this.nameEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.scriptEditText.setTag(null);
        // Ties the toolbar to this binding as a child so its changes and rebinds go through this
        // one.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.backClickCallback = new ClickBinding(this, 1);
        // Sets bit 0x10 and schedules the first full pass.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(7);
        // The root at slot 0 includes layout_back_title_bar, whose binding lands at slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{4}, new int[]{com.lordemex.android.R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.scriptNameTv, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.luaScriptTv, 6);
    }

    // Writes the edited script name back into the view model
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the current text into scriptName, skipping when the model or LiveData is
            // null; a registered, active observer then reports it back as bit 0x2.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityAddLuaScriptBindingImpl.this.nameEditText);
            AddLuaScriptViewModel viewModel = ActivityAddLuaScriptBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelScriptName = viewModel.getScriptName();
                if (viewModelScriptName != null) {
                    viewModelScriptName.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the edited script code back into the view model
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same for scriptEditText into the script code LiveData, which comes back as bit 0x4.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityAddLuaScriptBindingImpl.this.scriptEditText);
            AddLuaScriptViewModel viewModel = ActivityAddLuaScriptBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelScriptCode = viewModel.getScriptCode();
                if (viewModelScriptCode != null) {
                    viewModelScriptCode.setValue(callbackArg_0);
                }
            }
        }
    };
}
