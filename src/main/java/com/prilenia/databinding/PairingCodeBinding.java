/*
 * Shows a view model's code string in a title text view. The text is re-read whenever the code
 * ObservableField changes, the view model is replaced or all bindings are invalidated.
 * setViewModel and onFieldChange OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the flags, registers slot 0 on the current code field and sets the text. The
 * other mapped views, including an included layout bound through IncludedLayoutBinding, are only
 * handed to the superclass.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.adddevice.security.csa.CsaCodeViewModel;

public class PairingCodeBinding extends AbstractIconTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 2–4; slot 0 is the root, and slot 1, the title text, is not in this
        // map.
        sViewsWithIds.put(com.lordemex.android.R.id.include, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.description_tv, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.code_iv, 4);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public PairingCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PairingCodeBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The included layout at slot 2 is bound only when the view exists; otherwise null reaches
        // the superclass.
        super(bindingComponent, root, 1, (ImageView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[3],
                (bindings[2] != null) ? IncludedLayoutBinding.bind((View) bindings[2]) : null);
        titleText.setTag(null);
        rootLayout =
                (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((CsaCodeViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelCode((androidx.databinding.ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String text = null;
        CsaCodeViewModel codeViewModel = viewModel;

        // Bits are 0x1 for code changed, 0x2 for a new view model and 0x4 for a full invalidate,
        // all under one mask. For example, code.set(...) sets 0x1, which re-reads the field and
        // re-registers slot 0.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<String> codeObservable = null;
            if (codeViewModel != null) {
                codeObservable = codeViewModel.code;
            }
            // Registering null when the view model or its code is absent stops listening to a
            // previously registered code field.
            updateRegistration(0, codeObservable);

            if (codeObservable != null) {
                text = codeObservable.get();
            }
        }
        // A missing view model or code leaves text null, which clears titleText.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(titleText, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls inside mask 0x7, so assigning it is enough to rebind everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<String> code, int fieldId) {
        // Only field id 0, the whole-value change, marks the code dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CsaCodeViewModel codeViewModel) {
        this.viewModel = codeViewModel;
        synchronized (this) {
            // Bit 0x2 forces the code to be re-read from the new view model and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
