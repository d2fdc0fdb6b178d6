/*
 * Fills one network setting row from a SettingViewData, showing its name as the title and its
 * value string as the subtitle. Setting the view model marks a dirty bit and requests a rebind;
 * the binding framework later calls executeBindings, which takes and clears the dirty bits under
 * the lock and writes the texts. Views are located once in the constructor by mapBindings into a
 * four-slot array.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData;
import com.lordemex.android.R;

public class NetworkItemBinding extends NetworkErrorItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the error image needs an id lookup; slot 3 is where the constructor reads it from.
        viewsWithIds.put(R.id.error_IV, 3);
    }

    private final ConstraintLayout root;
    // Bit mask of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public NetworkItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 and 2 are the subtitle and title texts, and 3 is the error
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private NetworkItemBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so that the first pass writes the texts even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setViewModel that lands after the snapshot leaves
            // its bit for the next pass instead of losing it.
            this.dirtyFlags = 0L;
        }

        SettingViewData viewModel = this.mViewModel;
        String name = null;
        String valueString = null;

        // Example: setViewModel after construction leaves 2 | 1 = 3, so this branch runs; with a
        // null view model both texts are set to null.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                name = viewModel.getName();
                valueString = viewModel.getValueString();
            } else {
                name = null;
                valueString = null;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, valueString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;

        // Any other id is rejected with false and leaves the binding unchanged.
        if (30 == variableId) {
            setViewModel((SettingViewData) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(SettingViewData settingViewData) {
        this.mViewModel = settingViewData;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
