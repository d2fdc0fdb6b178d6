/*
 * Binds a LuaScriptItemViewData to a row with a name label and three image buttons wired to the
 * script's run, edit and delete actions. Each button gets a ClickBinding carrying source id 1, 2
 * or 3, and onViewClicked switches on that id to pick the action. Setters set bits in dirtyFlags
 * and request a rebind, and executeBindings consumes the bits. The name is refreshed on every pass
 * that has a bit set, while the click listeners are attached only on the first pass after
 * invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordemex.android.R;
import com.lordemex.android.BR;

public class LuaScriptItemBinding extends LuaScriptsBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The separator line has no binding tag, so it is found by its view id and stored at index
        // 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatingLine1, 5);
    }

    private final ImageButton.OnClickListener thirdClickListener;
    private final ImageButton.OnClickListener secondClickListener;
    private final ImageButton.OnClickListener firstClickListener;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0x1: script changed, bit 0x2: initial binding pending
    private long dirtyFlags = -1L;

    public LuaScriptItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root ConstraintLayout, 1 the label TextView, 2 to 4 image
        // buttons and 5 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LuaScriptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 to 5 go to the superclass constructor; only the root layout at index 0 is kept
        // in this class.
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (ImageButton) bindings[3], (TextView) bindings[1],
                (ImageButton) bindings[2], (View) bindings[5]);
        this.saveButton.setTag((Object) null);
        this.deleteButton.setTag((Object) null);
        this.label.setTag((Object) null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.helpButton.setTag((Object) null);
        setRootTag(root);
        // These ids must match the cases in onViewClicked: 1 runs, 2 edits and 3 deletes the
        // script.
        firstClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        secondClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        thirdClickListener = new com.prilenia.listeners.ClickBinding(this, 3);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setLuaScript during this pass leaves its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final com.prilenia.uipro.luascripts.LuaScriptItemViewData luaScriptItemViewData = luaScript;
        String luaScriptItemViewDataName = null;

        // Either bit refreshes the label. After the first pass only setLuaScript sets bit 0x1, so
        // a changed name in the same view data is not shown until the script is set again or
        // invalidateAll runs.
        if ((dirtyFlags & 0x3L) != 0) {


            if (luaScriptItemViewData != null) {
                // read luaScriptItemViewData.name
                luaScriptItemViewDataName = luaScriptItemViewData.getName();
            }
        }
        // Attached only on the initial pass, pairing each button with the listener whose id
        // selects its action in onViewClicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.saveButton.setOnClickListener(thirdClickListener);
            this.deleteButton.setOnClickListener(secondClickListener);
            this.helpButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.label, luaScriptItemViewDataName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // A source id other than 1, 2 or 3 matches no case and triggers no action.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                final com.prilenia.uipro.luascripts.LuaScriptItemViewData uiProViewModel = luaScript;
                // uiProViewModel != null
                boolean uiProViewModelJavaLangObjectNull = false;


                // Each case does nothing when no script has been set.
                uiProViewModelJavaLangObjectNull = (uiProViewModel) != (null);
                if (uiProViewModelJavaLangObjectNull) {


                    uiProViewModel.onDelete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final com.prilenia.uipro.luascripts.LuaScriptItemViewData uiProViewModel = luaScript;
                // uiProViewModel != null
                boolean uiProViewModelJavaLangObjectNull = false;


                uiProViewModelJavaLangObjectNull = (uiProViewModel) != (null);
                if (uiProViewModelJavaLangObjectNull) {


                    uiProViewModel.onEdit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                final com.prilenia.uipro.luascripts.LuaScriptItemViewData uiProViewModel = luaScript;
                // uiProViewModel != null
                boolean uiProViewModelJavaLangObjectNull = false;


                uiProViewModelJavaLangObjectNull = (uiProViewModel) != (null);
                if (uiProViewModelJavaLangObjectNull) {


                    uiProViewModel.onRun();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The script is bound under the viewModel variable id. Other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setLuaScript((com.prilenia.uipro.luascripts.LuaScriptItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLuaScript(com.prilenia.uipro.luascripts.LuaScriptItemViewData LuaScript) {
        this.luaScript = LuaScript;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
