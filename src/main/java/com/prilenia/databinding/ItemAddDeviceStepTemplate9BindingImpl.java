/*
 * Binds one add-device step layout to a ButtonStepViewModel. The model's itemList and buttonList
 * fill two RecyclerViews, and manualState supplies the input field's error and text. A listener
 * copies typed text back into manualState.text. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, re-reads
 * only the model parts they cover, moves observers onto those parts and pushes the values into the
 * views. Bit 0x20 is set only by invalidateAll, and only that bit attaches the text watcher.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.template.ButtonStepViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.manual.FieldState;

public class ItemAddDeviceStepTemplate9BindingImpl extends ItemAddDeviceStepTemplate9Binding  {

    /**
     * With no included layouts and no id map, mapBindings collects only the views that carry
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ScrollView scrollRoot;
    // listeners
    private InverseBindingListener mTextChangedListener = new InverseBindingListener() {
        // Runs each time the text watcher reports a change. It reads this.viewModel at that
        // moment, so it follows later setViewModel calls without being attached again.
        @Override
        public void onChange() {
            // Inverse of viewModel.manualState.text
            String textObservableText = TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel.manualState != null
            boolean viewModelManualStateJavaLangObjectNull = false;
            // viewModel.manualState.text
            ObservableField<java.lang.String> viewModelManualStateText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.manualState
            FieldState viewModelManualState = null;
            // viewModel
            ButtonStepViewModel viewModel = ItemAddDeviceStepTemplate9BindingImpl.this.viewModel;
            // viewModel.manualState.text != null
            boolean viewModelManualStateTextJavaLangObjectNull = false;



            // Each link of viewModel.manualState.text is null-checked, and if any link is missing
            // the typed text is dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelManualState = viewModel.manualState;

                viewModelManualStateJavaLangObjectNull = (viewModelManualState) != (null);
                if (viewModelManualStateJavaLangObjectNull) {




                    viewModelManualStateText = viewModelManualState.text;

                    viewModelManualStateTextJavaLangObjectNull = (viewModelManualStateText) != (null);
                    if (viewModelManualStateTextJavaLangObjectNull) {




                        // When the value differs, ObservableField notifies its callbacks. The
                        // registration in slot 2 turns that into bit 0x4 and a rebind that passes
                        // the text back through setText.
                        viewModelManualStateText.set((java.lang.String) ((java.lang.Object) (textObservableText)));
                    }
                }
            }
        }
    };

    public ItemAddDeviceStepTemplate9BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views, the root plus four tagged children, into an array indexed
        // by tag number, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddDeviceStepTemplate9BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order is 0 the root ScrollView, 1 itemList, 2 inputLayout, 3 inputEditText and 4
        // buttonList. The 4 passed up is the number of observable slots, 0 to 3, used by
        // updateRegistration.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextInputLayoutWithError) bindings[2]
            , (TextInputEditText) bindings[3]
            );
        // The binding tags were needed only by mapBindings, so they are cleared from each view.
        this.itemList.setTag(null);
        this.buttonList.setTag(null);
        this.inputLayout.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.inputEditText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until this call, mDirtyFlags still holds its all-ones
        // starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full rebind because every group mask in
                // executeBindings (0x31, 0x36 and 0x38) includes it, and it is the bit that
                // attaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts, and it routes to setViewModel. Any
        // other id returns false.
        if (17 == variableId) {
            setViewModel((ButtonStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ButtonStepViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is part of every group mask, so a new model makes all four parts be re-read
            // and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property id 17 to observers of this binding before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 itemList, 1 manualState.error, 2
        // manualState.text and 3 buttonList. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableList<ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeFirstText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSecondText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeExtraItems((ObservableList<ButtonItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableList<ItemViewModel> Items, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the bit. Other field ids return
        // false and leave the flags alone, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstText(ObservableField<java.lang.String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(ObservableField<java.lang.String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraItems(ObservableList<ButtonItemViewModel> ExtraItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ButtonStepViewModel viewModel = this.viewModel;
        // viewModel.itemBinding
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ItemViewModel> viewModelItemBinding = null;
        // viewModel.itemList
        ObservableList viewModelItemList = null;
        // viewModel.manualState.error.get()
        java.lang.String viewModelManualStateErrorGet = null;
        // viewModel.manualState.text.get()
        java.lang.String viewModelManualStateTextGet = null;
        // viewModel.extraItems
        ObservableList viewModelExtraItems = null;
        // viewModel.extraItemBinding
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ButtonItemViewModel> viewModelExtraItemBinding = null;
        // !viewModel.extraItems.isEmpty()
        boolean extraItemsVisible = false;
        // !viewModel.itemList.isEmpty()
        boolean itemsVisible = false;

        // Values are read in this first block and written to views in the second. Each group runs
        // only when its own bit, 0x10 (new model) or 0x20 (full invalidate) is set. For example, a
        // change to the error field alone gives 0x2. That passes 0x36 and 0x32 but not 0x34, 0x31
        // or 0x38, so only setErrorText runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.items;
                    // read viewModel.itemList
                    viewModelItemList = viewModel.itemList;
                }
                // Moves slot 0's listener to the current list, or drops it when the list is null,
                // so changes to an earlier list no longer trigger rebinds.
                updateRegistration(0, viewModelItemList);

                // a missing list counts as not empty
                itemsVisible = !(viewModelItemList != null ? viewModelItemList.isEmpty() : false);
            }
            if ((dirtyFlags & 0x36L) != 0) {

                    // read viewModel.manualState
                    FieldState viewModelManualState = viewModel != null ? viewModel.manualState : null;


                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.manualState.error
                        ObservableField<java.lang.String> viewModelManualStateError = viewModelManualState != null ? viewModelManualState.error : null;

                    updateRegistration(1, viewModelManualStateError);

                    viewModelManualStateErrorGet = (viewModelManualStateError != null) ? (viewModelManualStateError.get()) : null;
                }


                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.manualState.text
                        ObservableField<java.lang.String> viewModelManualStateText = viewModelManualState != null ? viewModelManualState.text : null;

                    updateRegistration(2, viewModelManualStateText);

                    viewModelManualStateTextGet = (viewModelManualStateText != null) ? (viewModelManualStateText.get()) : null;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extraItemBinding
                    viewModelExtraItemBinding = viewModel.buttons;
                    // read viewModel.extraItems
                    viewModelExtraItems = viewModel.buttonList;
                }
                updateRegistration(3, viewModelExtraItems);

                // a missing list counts as not empty
                extraItemsVisible = !(viewModelExtraItems != null ? viewModelExtraItems.isEmpty() : false);
            }
    }

        // Both calls use values from the first block. With a null model, buttonList is made
        // visible with a null list and a null item binding.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.buttonList, extraItemsVisible);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.buttonList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelExtraItemBinding), viewModelExtraItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.itemList, itemsVisible);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapters.setErrorText(this.inputLayout, viewModelManualStateErrorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.inputEditText, viewModelManualStateTextGet);
        }
        // Only a full invalidate attaches the watcher. The listener reads the current model on
        // every change, so setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextChangedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemList
        flag 1 (0x2L): viewModel.manualState.error
        flag 2 (0x4L): viewModel.manualState.text
        flag 3 (0x8L): viewModel.extraItems
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
