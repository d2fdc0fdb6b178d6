/*
 * Binds an action bar title, putting the text of the view model's observable title field into the
 * title text view. setViewModel, invalidateAll and set calls on that field each raise a dirty bit
 * and request a rebind. executeBindings takes and clears the bits, re-reads the field from the
 * current view model, and registers it as local field 0 so later changes come back through
 * onChangeTitle. It then writes the field's value into the text view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.baseviews.TitleViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class TitleBinding extends CustomActionBarTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2 holds the underline view found by id; slot 0 is the root layout and slot 1 is the
        // title text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleUnderline, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bits: 0x1 means the title field changed, 0x2 means the view model was replaced, and 0x4
     * means a full invalidation; -1 keeps a rebind pending at first.
     */
    private long dirtyFlags = -1L;

    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<CharSequence> Title, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence titleText = null;
        com.prilenia.ui8.baseviews.TitleViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<CharSequence> viewModelTitle = null;

        // Any of the three bits re-reads the title; for example, after a set on the title field
        // the flags are 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering the current field, even null, moves the listener off any previous
                // field so only this one drives onChangeTitle.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    titleText = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs even when titleText is null, so a missing view model or field replaces any
            // previous title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public void setViewModel(TitleViewModel ViewModel) {

        // The field is stored before the bit is set, so the rebind reads the new view model's
        // title.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.baseviews.TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
