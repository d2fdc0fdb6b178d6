/*
 * Binds a stepper-style row to a StepperViewModel: three observable strings from the model fill
 * three text views, and two image buttons call increment and decrement on it. setParameter stores
 * the model and sets dirty bit 0x8. executeBindings then rereads each source whose own bit, 0x8 or
 * 0x10 is set, registers it under local id 0, 1 or 2, and writes its value to the matching text
 * view. Observer callbacks arrive through onFieldChange, which routes them by local id to a
 * handler that sets one bit, and clicks come back through onViewClicked with source id 1 or 2.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ParameterScalableViewBindingImpl extends ParameterScalableViewBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // buttonsRL carries no binding expression, so it is found by its id and stored at index 8.
        sViewsWithIds.put(R.id.buttonsRL, 8);
    }

    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final TextView subtitleView;
    private final LinearLayout buttonsLayout;
    private final RootViewBinding includedBinding;
    // bits 0x1/0x2/0x4: title/description/value changed, 0x8: parameter changed, 0x10: initial binding pending
    private long dirtyFlags = -1L;

    public ParameterScalableViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ParameterScalableViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the slots used by the title and description LiveData
        // registrations (0 and 1) and by the value field (2).
        super(bindingComponent, root, 3, (RelativeLayout) bindings[8], (ImageButton) bindings[5], (TextView) bindings[6],
                (TextView) bindings[1], (ImageButton) bindings[4]);
        this.removeButton.setTag((Object) null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag((Object) null);
        this.buttonsLayout = (LinearLayout) bindings[3];
        this.buttonsLayout.setTag((Object) null);
        // The included layout's root may be absent, and then no nested binding is created.
        this.includedBinding = (bindings[7] != null) ? RootViewBinding.bind((android.view.View) bindings[7]) : null;
        this.label.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.editButton.setTag((Object) null);
        setRootTag(root);
        // Source id 1 is attached to editButton and ends in increment. Source id 2 is attached to
        // removeButton and ends in decrement, matching the cases in onViewClicked.
        firstClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        secondClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        invalidateAll();
    }

    /**
     * Handler for slot 2, the value field. It returns true, which asks the framework for a rebind,
     * only for field id 0, and any other id leaves the flags untouched.
     */
    private boolean onChangeStatusField(ObservableField<String> statusField, int fieldId) {
        switch (fieldId) {
            // field id 0: the observable itself changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 1, the description LiveData. It sets bit 0x2, which passes only mask 0x1a,
     * so only label is rewritten on the next pass.
     */
    private boolean onChangeDataLiveData(androidx.lifecycle.MutableLiveData<String> dataLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 0, the title LiveData. It sets bit 0x1, which passes only mask 0x19, so the
     * next pass limits its work to valueText.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final com.prilenia.ui8.zwavesettings.stepper.StepperViewModel parameter = component;
        LiveData<String> parameterTitle = null;
        String parameterTitleVGetValue = null;
        LiveData<String> parameterDataLiveData = null;
        String parameterDataLiveDataVGetValue = null;
        ObservableField<String> parameterStatusField = null;
        String parameterStatusFieldPGetValue = null;

        // 0x1f is the union of all five bits. Each inner mask is one source bit plus 0x8 (model
        // replaced) and 0x10 (full rebind). For example, a title change alone leaves 0x1, which
        // passes 0x19 but not 0x1a or 0x1c, so only the title is reread.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (parameter != null) {
                    // read parameter.title
                    parameterTitle = parameter.getTitle();
                }
                // Registration runs even when the source is null, which drops the observer left on
                // a previous model's field.
                updateLiveDataRegistration(0, parameterTitle);


                if (parameterTitle != null) {
                    // read parameter.title.getValue()
                    parameterTitleVGetValue = parameterTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (parameter != null) {
                    // read parameter.description
                    parameterDataLiveData = parameter.getDescription();
                }
                updateLiveDataRegistration(1, parameterDataLiveData);


                if (parameterDataLiveData != null) {
                    // read parameter.description.getValue()
                    parameterDataLiveDataVGetValue = parameterDataLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (parameter != null) {
                    // read parameter.valueLiveData
                    parameterStatusField = parameter.getValueLiveData();
                }
                // The value source is an ObservableField, not LiveData, so it uses
                // updateRegistration instead of the LiveData variant.
                updateRegistration(2, parameterStatusField);


                if (parameterStatusField != null) {
                    // read parameter.valueLiveData.get()
                    parameterStatusFieldPGetValue = parameterStatusField.get();
                }
            }
        }
        // The listeners are attached only on a full rebind. They read the model at click time, so
        // they never need to change when the model does.
        if ((dirtyFlags & 0x10L) != 0) {

            this.editButton.setOnClickListener(firstClickListener);
            this.removeButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null model or field yields null text, which clears the subtitle.
            TextViewBindingAdapter.setText(subtitleView, parameterStatusFieldPGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each setText runs only under its own mask, so a description change leaves the other
            // two text views untouched.
            TextViewBindingAdapter.setText(label, parameterDataLiveDataVGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(valueText, parameterTitleVGetValue);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them. Only 0x10 remains, but every mask
            // in executeBindings includes 0x10, so all views are refreshed and the listeners are
            // attached.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registration calls in executeBindings: 0 is the title, 1 the
        // description and 2 the value.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeDataLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeStatusField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Dispatches on the id each ClickBinding was built with. When no model is bound, either click
     * is ignored.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                final com.prilenia.ui8.zwavesettings.stepper.StepperViewModel parameter = component;
                // parameter != null
                boolean parameterJavaLangObjectNull = false;


                parameterJavaLangObjectNull = (parameter) != (null);
                if (parameterJavaLangObjectNull) {


                    parameter.decrement();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                final com.prilenia.ui8.zwavesettings.stepper.StepperViewModel parameter = component;
                // parameter != null
                boolean parameterJavaLangObjectNull = false;


                parameterJavaLangObjectNull = (parameter) != (null);
                if (parameterJavaLangObjectNull) {


                    parameter.increment();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setParameter((com.prilenia.ui8.zwavesettings.stepper.StepperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 forces all three sources to be reread and re-registered against the new model on the
     * next pass.
     */
    @Override
    public void setParameter(com.prilenia.ui8.zwavesettings.stepper.StepperViewModel Parameter) {
        this.component = Parameter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Observers of this binding hear the change under BR.viewModel, the same id that
        // setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
