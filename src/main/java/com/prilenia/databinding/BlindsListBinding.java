/*
 * Binds a layout whose root LinearLayout holds an included back_title_bar layout and a ListView,
 * handing the ListView to the base class and keeping the title bar as a contained child binding.
 * The constructor maps the views, registers the child, tags the root and then invalidates
 * everything. Pending state lives in mDirtyFlags, guarded by synchronized(this), and invalidation
 * and pending checks also pass down to the title bar. A rebind only clears the flags and runs the
 * title bar's bindings; the item and view model are stored but not bound to any view here.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.devices.activities.blindsSettings.favoritePosition.BlindsListHandler;
import com.prilenia.devices.activities.blindsSettings.favoritePosition.BlindsListViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class BlindsListBinding extends BlindsSettingsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in the bindings array: 0 is the root layout, 1 is the included title bar and
        // 2 is the list view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0, the root, and its binding is stored at index 1.
        sIncludes.setIncludes(0, new String[] {"back_title_bar"}, new int[] {1}, new int[] {R.layout.back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ItemRowBinding backTitleBar;

    public BlindsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array by the index rules above, which the private
        // constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BlindsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
        );
        backTitleBar = (ItemRowBinding) bindings[1];
        // Registering the child lets the base class treat it as part of this binding.
        setContainedBinding(backTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so any earlier bits are replaced by
                // this single bit.
                mDirtyFlags = 0x4L;
        }
        backTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than these two returns false, which tells the caller the variable was
            // not accepted.
            if (20 == variableId) {
                setItem((BlindsListHandler) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((BlindsListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BlindsListHandler Item) {
        this.item = Item;
    }


    @Override
    public void setViewModel(@Nullable BlindsListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(this.backTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
