/*
 * Binds a service details item's text to a single TextView and passes clicks on it to the item's
 * value handler. Setting a view model sets bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, re-reads the text when either bit is set, and
 * attaches the click listener only on a full rebind. Clicks come back through a ClickBinding
 * created with id 1, and onViewClicked reads mViewModel at click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;

/**
 * Bits: 0x1 view model replaced, 0x2 full rebind; the click listener depends only on 0x2, the text
 * on either.
 */
public class AdditionalServiceDetailsListItemUi8BindingImpl extends AdditionalServiceDetailsListItemUi8Binding  implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final TextView nameText;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public AdditionalServiceDetailsListItemUi8BindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects one view, the TextView in slot 0, with no includes and no id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private AdditionalServiceDetailsListItemUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
        );
        this.nameText = (TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, but 0x2 alone passes both the 0x3 and 0x2
            // masks, so nothing is skipped.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.services.details.additional.ServiceDetailsItem) variable);
        } else {
            // Any other id returns false so the caller knows the variable was not handled here.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.prilenia.ui8.services.details.additional.ServiceDetailsItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setViewModel that arrives during a pass sets its bit again after the clear and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null view model leaves the text null, which clears the name view.
        java.lang.CharSequence ViewModelText = null;
        com.prilenia.ui8.services.details.additional.ServiceDetailsItem ViewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1, so 0x1 & 0x3 refreshes the text
        // while 0x1 & 0x2 is zero and the listener stays as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // read viewModel.text
                ViewModelText = ViewModel.text;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, ViewModelText);
        }
    }

    /**
     * Nothing happens on click unless both the view model and its itemBinding are non-null; the
     * handler then receives the view model's item.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.itemBinding != null
        boolean viewModelItemBindingJavaLangObjectNull = false;
        // viewModel
        com.prilenia.ui8.services.details.additional.ServiceDetailsItem viewModel = mViewModel;
        // viewModel.itemBinding
        ValueHandler<ParcelableServiceDescriptionListItem> viewModelItemBinding = null;
        // viewModel.itemBinding != null
        boolean viewModelItemBindingJavaLangObjectNull1 = false;

        // The view model is read into a local once, so the null check and the later use see the
        // same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelItemBinding = viewModel.itemBinding;

            viewModelItemBindingJavaLangObjectNull1 = (viewModelItemBinding) != (null);
            viewModelItemBindingJavaLangObjectNull = viewModelItemBindingJavaLangObjectNull1;
        }
        // This flag stays false when the view model is null, which also keeps viewModel from being
        // dereferenced below.
        if (viewModelItemBindingJavaLangObjectNull) {
            viewModelItemBinding.handle(viewModel.item);
        }
    }
}
