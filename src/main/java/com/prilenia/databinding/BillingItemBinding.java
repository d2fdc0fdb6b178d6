/*
 * Binds one payment-method row: the view model's icon, label, end icon and selected flag go into
 * two image views and a text view, and taps on the row go to the view model's listener. A change
 * to any of those four observables sets its own bit in dirtyFlags through onFieldChange.
 * setViewModel sets a shared bit, and invalidateAll sets the initial-bind bit. The base class then
 * calls executeBindings, which rereads only the observables whose masks overlap the pending bits
 * and pushes the new values into the views. Click and long-click listeners are attached once and
 * read the current view model at tap time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.LongClickBinding;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.services.billing.paymentmethods.PaymentMethodItem;
import com.prilenia.ui8.services.billing.paymentmethods.PaymentMethodItem.PaymentMethodItemListener;

/**
 * Serves as the click and long-click callback for its own listener objects, which pass back a
 * source id so both gestures end up in methods of this binding.
 */
public class BillingItemBinding extends ImageBindingBase implements LongClickBinding.LongClickCallback, ClickBinding.ClickCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    // 0x1: icon, 0x2: label, 0x4: endIcon, 0x8: selected, 0x10: viewModel, 0x20: initial bind
    private long dirtyFlags = -1L;
    /**
     * Built with source id 2 and attached to the row root, so a long press ends in
     * onViewLongClicked.
     */
    private final android.view.View.OnLongClickListener mCallback2;
    /**
     * Built with source id 1 and attached to the row root alongside mCallback2, so a tap ends in
     * onViewClicked.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final LinearLayout root;
    private final TextView label;
    /**
     * Despite its name, this view shows the view model's endIcon; viewModel.icon goes to the
     * inherited imageView.
     */
    private final ImageView icon;

    public BillingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four slots with no includes and no id table: slot 0 is the root layout, 1
        // this.icon, 2 the label and 3 the image view handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private BillingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observables registered under ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4 , (android . widget.ImageView) bindings[3]);

        // Data binding finds these views by the tags set at inflation, so each tag is cleared once
        // mapBindings has used it.
        this.imageView.setTag(null);
        this.root = (android . widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (android . widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (android . widget.TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        this.mCallback2 = new LongClickBinding(this, 2);
        this.mCallback1 = new ClickBinding(this, 1);
        // Leaves only the initial-bind bit 0x20 pending, and that bit is part of every mask, so
        // the first pass sets all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets a bit for the next pass and is not lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PaymentMethodItem viewModel = this.viewModel;
        android.graphics.drawable.Drawable imageViewImageJavaLangObjectNull = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconAsDrawable = null;
        boolean viewModelSelectedNot = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelEndIconAsDrawable = null;
        java.lang.CharSequence textViewTextMma = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelLabelAsCharSequence = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        android.graphics.drawable.Drawable endIconJavaLangObjectNull = null;
        boolean viewModelSelectedGet = false;

        // Each per-property mask is its own bit plus 0x10 (viewModel) and 0x20 (initial). For
        // example, a label change sets 0x2, which misses 0x31, 0x34 and 0x38 and hits only 0x32,
        // so only the text is reread.
        long dirtyFlags_6 = dirtyFlags & 0x3fL;
        if (dirtyFlags_6 != 0) {

            if ((dirtyFlags_6 & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIconAsDrawable = viewModel.icon;
                    }
                    // Registering on every pass keeps this binding observing the icon field of
                    // whichever view model is current after setViewModel swaps it.
                    updateRegistration(0, viewModelIconAsDrawable);

                    // With no view model or no icon field, the drawable stays null and the image
                    // view is cleared.
                    if (viewModelIconAsDrawable != null) {
                        // read viewModel.icon.get()
                        imageViewImageJavaLangObjectNull = viewModelIconAsDrawable.get();
                    }
            }
            if ((dirtyFlags_6 & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabelAsCharSequence = viewModel.label;
                    }
                    updateRegistration(1, viewModelLabelAsCharSequence);

                    if (viewModelLabelAsCharSequence != null) {
                        // read viewModel.label.get()
                        textViewTextMma = viewModelLabelAsCharSequence.get();
                    }
            }
            if ((dirtyFlags_6 & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endIcon
                        viewModelEndIconAsDrawable = viewModel.endIcon;
                    }
                    updateRegistration(2, viewModelEndIconAsDrawable);

                    if (viewModelEndIconAsDrawable != null) {
                        // read viewModel.endIcon.get()
                        endIconJavaLangObjectNull = viewModelEndIconAsDrawable.get();
                    }
            }
            // If selected is missing, viewModelSelectedGet stays false, so viewModelSelectedNot
            // becomes true and the image is treated as not selected.
            if ((dirtyFlags_6 & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.selected;
                    }
                    updateRegistration(3, viewModelSelected);

                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }


                // read !viewModel.selected.get()
                viewModelSelectedNot = !viewModelSelectedGet;
            }
        }
        // Listeners are attached only on the initial-bind pass; setViewModel does not reattach
        // them, because they look up this.viewModel when tapped.
        if ((dirtyFlags & 0x20L) != 0) {

            this.root.setOnClickListener(mCallback1);
            this.root.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags_6 & 0x31L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewImageJavaLangObjectNull);
        }
        if ((dirtyFlags_6 & 0x38L) != 0) {

            // Passes true whenever the item is not selected, so the first image view reacts to the
            // selected flag as well as showing the icon.
            ViewBindingAdapters.setHiddenKeepingSpace(this.imageView, viewModelSelectedNot);
        }
        if ((dirtyFlags_6 & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.label, textViewTextMma);
        }
        if ((dirtyFlags_6 & 0x34L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, endIconJavaLangObjectNull);
        }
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
                // Plain assignment replaces any pending bits with 0x20. That loses nothing,
                // because 0x20 is in every mask and forces a full rebind.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentMethodItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the registration ids used in executeBindings: 0 icon, 1 label, 2
        // endIcon, 3 selected. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelEndIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        // fieldId 0 is the whole-value notification an observable sends when its value is set; any
        // other field id is not tracked here.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelEndIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onViewLongClicked(int sourceId , android.view.View callbackArg_0) {
        // Returns the listener's onItemClick result, which decides whether the long press is
        // consumed. When the view model or its listener is null the result stays false.
        boolean result = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.listener != null
        boolean viewModelListenerJavaLangObjectNull = false;
        // viewModel
        PaymentMethodItem viewModel = this.viewModel;
        // viewModel.listener
        PaymentMethodItemListener viewModelListener = null;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.listener != null
            viewModelListenerJavaLangObjectNull = (viewModel.listener) != (null);
            if (viewModelListenerJavaLangObjectNull) {


                viewModelListener = viewModel.listener;

                result = viewModelListener.onItemClick(viewModel.id);
            }
        }
        return result;
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.listener != null
        boolean viewModelListenerJavaLangObjectNull = false;
        // viewModel
        PaymentMethodItem viewModel = this.viewModel;
        // viewModel.listener
        ValueHandler viewModelListener = null;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.listener != null
            viewModelListenerJavaLangObjectNull = (viewModel.listener) != (null);
            if (viewModelListenerJavaLangObjectNull) {


                viewModelListener = viewModel.listener;

                viewModelListener.handle(viewModel.id);
            }
        }


    }

    /**
     * Bit 0x10 lies in all four masks, so a new view model causes every property to be reread and
     * re-registered on the next pass.
     */
    public void setViewModel(PaymentMethodItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
