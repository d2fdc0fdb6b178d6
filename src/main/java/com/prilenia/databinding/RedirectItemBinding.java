/*
 * Binds a NetworkItem's name and subtitle into two text views of a network settings row, as the
 * concrete form of ItemNetworkSettingBinding. The public constructor gathers four view slots,
 * passes three to the superclass, keeps the LinearLayout root itself and schedules a first bind.
 * setViewModel, or setVariable with id 30, stores the item, sets a dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the object's lock, then writes both
 * texts.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem;
import com.lordemex.android.R;

public class RedirectItemBinding extends ItemNetworkSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the redirect image is found by id, landing in slot 3; mapBindings fills slots 0 to
        // 2 from the layout itself.
        sViewsWithIds.put(R.id.redirectIv, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RedirectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, two text views and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RedirectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags used to find these views during mapping, then records root as this
        // binding's root and marks everything dirty so the first pass shows the item.
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because executeBindings tests the mask 0x3, so any
                // non-zero value forces both texts to be rewritten.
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
        // Only variable id 30 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if (30 == variableId) {
            setViewModel((com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem ViewModel) {
        // The field is stored before the bit is set, so a pass triggered by this call reads the
        // new item.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together means an item set mid-pass sets a fresh bit
            // and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelName = null;
        NetworkItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, so both text views receive null together.
            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written in the same pass, so the name and subtitle always come from
            // the same item snapshot.
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            TextViewBindingAdapter.setText(this.detailText, viewModelSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
