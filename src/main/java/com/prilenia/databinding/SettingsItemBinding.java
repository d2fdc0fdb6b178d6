/*
 * Binds one settings menu row to a SettingsButtonItem: title text, a subtitle shown only when the
 * item says it has one, and an image fed from the item's badge count. A tap anywhere on the row
 * calls the item's performItemClick. Bits 0x1 (new model) and 0x2 (full invalidate) are set under
 * a lock. The requested rebind runs executeBindings, which clears them and updates the views. The
 * click listener is attached only on a full invalidate and reads the current model when clicked.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.settingsmenu.SettingsButtonItem;
import com.lordemex.android.R;

public class SettingsItemBinding extends SettingsRowItemBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline and the arrow are found by id into slots 4 and 5, matching the Guideline
        // and ImageView casts below; slots 0 to 3 hold the bound views.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.arrowIV, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback19;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (Guideline) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickBinding(this, 1);
        // Sets bit 0x2 so the first pass fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The literal 30 is the only variable id accepted, and setViewModel passes the same number
        // to notifyPropertyChanged. Any other id returns false.
        if (30 == variableId) {
            setViewModel((SettingsButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingsButtonItem ViewModel) {
        // Stores the item in the inherited mViewModel field, which executeBindings and
        // onViewClicked both read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during binding set new bits and cause another
            // pass.
            mDirtyFlags = 0;
        }
        String viewModelItemName = null;
        Integer viewModelBadgeCount = null;
        String viewModelSubtitle = null;
        boolean viewModelHasSubtitleText = false;
        SettingsButtonItem viewModel = mViewModel;

        // Getters are called, not observed, so later changes inside the same item show only after
        // setViewModel or invalidateAll runs again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemName
                    viewModelItemName = viewModel.getItemName();
                    // read viewModel.hasSubtitleText
                    viewModelHasSubtitleText = viewModel.hasSubtitleText();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.badgeCount
                    viewModelBadgeCount = viewModel.getBadgeCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelItemName);
            // The badge count is an Integer and stays null when there is no model. It is handed as
            // is to the adapter that sets the image.
            ViewBindingAdapters.setImageResIfNotNull(this.mboundView1, viewModelBadgeCount);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            // Visibility comes from hasSubtitleText alone, independent of whether the subtitle
            // string is null.
            ViewBindingAdapters.setVisibleIf(this.subtitleText, viewModelHasSubtitleText);
        }
        // Example: setViewModel leaves only 0x1, which refreshes the texts but skips this step.
        // This is sufficient because the listener already attached reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        SettingsButtonItem viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.performItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
