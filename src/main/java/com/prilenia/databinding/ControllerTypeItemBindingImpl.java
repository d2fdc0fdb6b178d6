/*
 * Shows one controller type entry: an icon, a label and an edit button container that is visible
 * only for the entry flagged first. setViewModel stores the data and sets bit 0x1, and
 * invalidateAll sets 0x2; both request a rebind. executeBindings takes and clears the flags under
 * the lock. If either bit was set, it reads the view model and pushes the image, name and
 * visibility into the views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ControllerTypeItemBindingImpl extends ConnectHubAddControllerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit image button needs an id lookup; mapBindings fills the other slots of the
        // six-slot array from the layout itself.
        sViewsWithIds.put(com.lordemex.android.R.id.editImageButton, 5);
    }
    private final View editButtonContainer;
    private final LinearLayout container;
    /**
     * Null when slot 4 holds no view; otherwise bound through RootViewBinding3.bind.
     */
    private final com.prilenia.databinding.RootViewBinding3 editButtonBinding;
    /**
     * Bits: 0x1 means the view model was replaced and 0x2 means full invalidation. It starts as
     * all ones, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1L;

    public ControllerTypeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ControllerTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageButton) bindings[5]
        );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.editButtonBinding = bindings[4] != null ? com.prilenia.databinding.RootViewBinding3.bind((View) bindings[4]) : null;
        this.editButtonContainer = (View) bindings[1];
        this.editButtonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the id setViewModel reports through notifyPropertyChanged; any other id is
        // refused with false and nothing is stored.
        if (13 == variableId) {
            setViewModel((com.prilenia.ui8.register.freemium.connecthub.addcontroller.ControllerTypeViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.ui8.register.freemium.connecthub.addcontroller.ControllerTypeViewData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setViewModel call during this pass sets its
        // bit afresh and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelImage = 0;
        int ViewModelIsFirstViewInt8View0 = 0;
        java.lang.String viewModelTypeName = null;
        boolean viewModelIsFirst = false;
        com.prilenia.ui8.register.freemium.connecthub.addcontroller.ControllerTypeViewData ViewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the defaults stand: image 0, a null name and isFirst false,
            // so the edit container is hidden.
            if (ViewModel != null) {
                // read viewModel.typeName
                viewModelTypeName = ViewModel.getTypeName();
                // read viewModel.isFirst()
                viewModelIsFirst = ViewModel.isFirst();
                // read viewModel.image
                viewModelImage = ViewModel.getImage();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsFirst) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // edit button container is shown only for the first item
            ViewModelIsFirstViewInt8View0 = ((viewModelIsFirst) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setViewModel with isFirst true, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero. The icon and label are applied and the edit container becomes VISIBLE. With no
        // bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(viewModelImage);
            TextViewBindingAdapter.setText(this.label, viewModelTypeName);
            this.editButtonContainer.setVisibility(ViewModelIsFirstViewInt8View0);
        }
    }
}
