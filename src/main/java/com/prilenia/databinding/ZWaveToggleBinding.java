/*
 * Binds a checkbox row to a ParameterCheckBoxItemViewData: the checkbox text comes from the view
 * data's Text object, and the checked state comes from the ObservableBoolean returned by
 * getSelectedState. setViewModel sets dirty bit 2, invalidateAll sets bit 4, and a change of the
 * registered ObservableBoolean sets bit 1. executeBindings reads only what those bits require.
 * Data flows only from the view data to the checkbox here; nothing in this class writes the
 * checked state back.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.zwavesettings.parametercheckbox.ParameterCheckBoxItemViewData;
import com.lordemex.data.service.mios.models.Text;

public class ZWaveToggleBinding extends CheckBoxLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // bound data
    private final RootViewBinding includedLayout;
    // every binding starts out dirty
    private long dirtyFlags = 0xffffffffffffffffL;

    public ZWaveToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * Reacts only to fieldId 0, the whole-value change an ObservableBoolean sends from set.
     */
    private boolean onChangeChecked(ObservableBoolean CheckedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textText = null;
        ObservableBoolean checkedObservable_0 = null;
        boolean checkedGet_0 = false;
        ParameterCheckBoxItemViewData viewModel = this.viewModel;

        // Mask 7 matches any dirty bit; the text is read under mask 6 alone because a
        // selectedState change (bit 1) cannot alter it.
        if ((dirtyFlags & 7L) != 0) {

            if ((dirtyFlags & 6L) != 0) {

                // viewModel.text
                Text text = null;
                // viewModel.text.text
                String textTextVeraDataServiceModelsSerializableTextText = null;


                // Each step of viewModel.getText().text is null-checked, so a missing view data or
                // Text leaves textText null.
                if (viewModel != null) {
                    // read viewModel.text
                    text = viewModel.getText();
                }


                if (text != null) {
                    // read viewModel.text.text
                    textTextVeraDataServiceModelsSerializableTextText = text.text;
                }


                textText = textTextVeraDataServiceModelsSerializableTextText;
            }

            if (viewModel != null) {
                // read viewModel.selectedState
                checkedObservable_0 = viewModel.getSelectedState();
            }
            // Registering on every pass moves the listener to the current view data's
            // ObservableBoolean, or drops it when that is null.
            updateRegistration(0, checkedObservable_0);


            if (checkedObservable_0 != null) {
                // read viewModel.selectedState.get()
                checkedGet_0 = checkedObservable_0.get();
            }

        }
        if ((dirtyFlags & 7L) != 0) {
            // For example, selectedState.set(true) leaves dirtyFlags at 0x1; 1 & 7 is non-zero, so
            // the box is re-read and checked, while 1 & 6 is zero, so the text is left alone.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedGet_0);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, textText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough because both masks in executeBindings contain it.
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the selectedState registration; other ids report no change.
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted and any other id returns false.
        if (13 == variableId) {
            setViewModel((ParameterCheckBoxItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ParameterCheckBoxItemViewData viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    private ZWaveToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field; the CheckBox at index 1 and the LinearLayout at
        // index 0 go to the superclass.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.checkBox.setTag(null);
        this.checkBoxLayout.setTag(null);
        // The included layout is bound from index 2 when that view is present, and is otherwise
        // left null.
        this.includedLayout = bindings[2] != null ? RootViewBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }


}
