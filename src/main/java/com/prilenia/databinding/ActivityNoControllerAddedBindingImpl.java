/*
 * Binds a screen's icon image and two buttons to a NoControllerAddedViewModel so that taps reach
 * the view model. The constructor maps the inflated hierarchy into a nine-slot array and wraps
 * each click source in a ClickBinding with its own source id. It then schedules a first binding
 * pass, in which executeBindings attaches those listeners through a throttled click adapter.
 * onViewClicked routes each source id to a view-model method. The view model is read at click
 * time, so replacing it needs no listener rebinding.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityNoControllerAddedBindingImpl extends NoControllerAddedBinding implements ClickBinding.ClickCallback {


    private final ScrollView scrollView;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 marks a new view model and 0x2 a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps untagged view ids to slots 4 to 8 of the bindings array; slots 0 to 3 hold the tagged
     * root and the three clickable views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hubIV, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.startTV, 6);
        sViewsWithIds.put(R.id.descriptionTV, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }

    public ActivityNoControllerAddedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNoControllerAddedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, which is why onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (Guideline) bindings[5]
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[6]
            );
        this.iconImage.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Source ids pair each listener with a view-model action: id 3 (primary button) adds a
        // controller, id 1 (icon) goes back, and id 2 (secondary button) chooses no controller.
        // The listeners exist before invalidateAll, so the first pass can attach them.
        mCallback1 = new ClickBinding(this, 3);        mCallback2 = new ClickBinding(this, 1);        mCallback3 = new ClickBinding(this, 2);        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches listeners; setting a view model alone (0x1) leaves
        // them in place, since onViewClicked reads the current field.
        if ((dirtyFlags & 0x2L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.iconImage, mCallback2);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.primaryButton, mCallback1);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.secondaryButton, mCallback3);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) { return false; }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Reads the field once so the null check and the call use the same view model; with none
        // set, every click does nothing.
        NoControllerAddedViewModel viewModel = this.viewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.onBackPressed();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.onNoControllerClicked();
            }
        } else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.onAddControllerClicked();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id other than BR.viewModel, so the caller knows the variable was
        // not applied here.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
