/*
 * Binds a restrictions header row to a RestrictionHeaderItem, showing its observable title in
 * restrictionsText. setModel stores the item and marks bit 0x2, a change of the observed title
 * marks 0x1, and invalidateAll marks 0x4. executeBindings takes and clears those bits and, when
 * any is set, re-reads the title and sets the text. The separator is found by id and passed to the
 * superclass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionHeaderItem;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class RestrictionsBinding extends ViewHolderBinding  {
    /**
     * There are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the separator is mapped by id, into slot 2; the root and text view take slots 0 and 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.separator_title_restrictions, 2);
    }
    // views
    private final LinearLayout root;
    private final TextView restrictionsText;
    /**
     * Bits: 0x1 title changed, 0x2 model set, 0x4 full refresh. Starting at -1 marks everything
     * until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RestrictionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root, the text view and the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RestrictionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, is the title ObservableField.
        super(bindingComponent, root, 1
            , (View) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.restrictionsText = (TextView) bindings[1];
        this.restrictionsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onRestrictionChanged(androidx.databinding.ObservableField<String> observableValue, int localFieldId) {
        switch (localFieldId) {

            // Only fieldId 0 marks 0x1; other ids return false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mViewModel is inherited; a null model leaves the title null, so the text view is set to
        // null.
        final RestrictionHeaderItem viewModel = mViewModel;
        java.lang.String viewModelRestrictionAndroidBrBindingsRestrictionTitle = null;

        // 0x7 covers all three bits; for example, a title change sets 0x1, and 0x1 & 0x7 is
        // nonzero, so the title is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField<String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Points observer 0 at the current model's title, or drops it when null, so
                // replacing the model moves the observation.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title value
                    viewModelRestrictionAndroidBrBindingsRestrictionTitle = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restrictionsText, viewModelRestrictionAndroidBrBindingsRestrictionTitle);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so a full refresh re-reads the title.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onRestrictionChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setModel((RestrictionHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setModel(RestrictionHeaderItem Model) {
        // Stores into the inherited mViewModel, then marks 0x2 and requests a pass so the new
        // model's title is read.
        this.mViewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
