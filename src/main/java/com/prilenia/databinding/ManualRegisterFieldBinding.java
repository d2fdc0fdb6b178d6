/*
 * Binds a text input field both ways to a FieldState reached through
 * RenameRoomViewModelHolder.viewModel. The state's text observable fills the TextInputEditText,
 * and its error observable feeds the input layout's error display. textWatcher writes what the
 * user types back into the text observable. That write sets bit 0x1 and schedules a pass that
 * calls setText with the new value. The bits are 0x1 for text and 0x2 for error, both set via
 * onFieldChange, 0x4 from setRegisterModel and 0x8 from invalidateAll.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.utils.rooms.RenameRoomViewModelHolder;

public class ManualRegisterFieldBinding extends TextInputBinding {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;


    // views that match the layout's xml file
    private final FrameLayout container;
    private final TextInputLayoutWithError inputLayout;


    /**
     * The value -1 marks all bits dirty until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1L;


    // public constructor, maps the layout's views and hands them to the private one
    public ManualRegisterFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the frame container, the input layout and the edit text, at
        // indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private boolean onChangeErrorText(ObservableField<String> observableValue, int fieldId) {
        // Only fieldId 0 marks a change; other ids mark nothing and return false.
        // onChangeInputText follows the same rule with bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }


    private boolean onChangeInputText(ObservableField<String> observableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }


        String errorText = null;
        FieldState fieldState;
        String inputText = null;
        boolean observableQueryUpdateNeeded = false;
        boolean observableUpdateNeeded = false;

        RenameRoomViewModelHolder viewModel = this.viewModel;

        if ((0xfL & dirtyFlag) != 0) {
            // If the holder or its FieldState is null, both observables are null, both values stay
            // null, and the registrations below are made with null.
            fieldState = viewModel != null ? viewModel.viewModel : null;

            // 0xd is text bit 0x1 plus 0x4 and 0x8, so a new holder or a full invalidation reads
            // the text again; 0xe does the same for the error with bit 0x2. Example: an error
            // change alone sets 0x2, so only the 0xe branch runs and only setErrorText is called.
            if ((dirtyFlag & 0xdL) != 0) {
                ObservableField<String> inputTextObservable = fieldState != null ? fieldState.text : null;
                updateRegistration(0, inputTextObservable);

                observableUpdateNeeded = inputTextObservable != null;
                if (observableUpdateNeeded) {
                    inputText = inputTextObservable.get();
                }
            }
            if ((dirtyFlag & 0xeL) != 0) {
                ObservableField<String> errorTextObservable = fieldState != null ? fieldState.error : null;
                updateRegistration(1, errorTextObservable);

                observableQueryUpdateNeeded = errorTextObservable != null;
                if (observableQueryUpdateNeeded) {
                    errorText = errorTextObservable.get();
                }
            }

        } else {
            // No bit in 0xf is set, so every value keeps its default and none of the view updates
            // below match.
            fieldState = null;
            inputText = null;
            observableQueryUpdateNeeded = false;
            observableUpdateNeeded = false;
            errorText = null;
        }

        if ((0xeL & dirtyFlag) != 0) {
            ViewBindingAdapters.setErrorText(inputLayout, errorText);
        }
        if ((0xdL & dirtyFlag) != 0) {
            TextViewBindingAdapter.setText(textInput, inputText);
        }
        // The watcher is installed only on a full invalidation (0x8), which the constructor
        // triggers. A new holder keeps using the watcher already installed.
        if ((0x8L & dirtyFlag) != 0) {
                TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, textWatcher);
        }
    }


    // next 3 methods override ViewDataBinding
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 instead of adding it; 0x8 alone is part of every mask in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots 0 and 1 match the updateRegistration calls for text and error; any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInputText((ObservableField<String>) observable, fieldId);
            case 1:
                return onChangeErrorText((ObservableField<String>) observable, fieldId);

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valueWasPresent = true;
        // Only BR.viewModel is accepted. The value is cast to RenameRoomViewModelHolder, so a
        // value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setRegisterModel((RenameRoomViewModelHolder) value);
        } else {
            valueWasPresent = false;
        }
        return valueWasPresent;
    }

    public void setRegisterModel(RenameRoomViewModelHolder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes executeBindings read and register both observables of the new holder's
            // FieldState again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    // constructor for ManualRegisterFieldBinding
    private ManualRegisterFieldBinding(DataBindingComponent bindingComponent, View root, Object[] assists) {
        // Two local fields cover the text and error observables. The edit text at index 2 is owned
        // by the superclass as textInput.
        super(bindingComponent, root, 2,
                (TextInputEditText) assists[2]);

        container = (FrameLayout) assists[0];
        container.setTag(null);
        inputLayout = (TextInputLayoutWithError) assists[1];
        inputLayout.setTag(null);
        textInput.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }


    /**
     * Callbacks that the {@link TextViewBindingAdapter} invokes when the
     * {@link TextInputEditText} contained in our XML Layout has its text changed
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {

        /**
         * Called by {@link TextViewBindingAdapter} when the user's text updates
         */
        @Override
        public void onChange() {
            // extract the string from the TextInputEditText
            String textInputEditTextString = TextViewBindingAdapter.getTextString(textInput);
            // get the backing ViewModel attached to our layout
            RenameRoomViewModelHolder viewModel = ManualRegisterFieldBinding.this.viewModel;

            // The edit is written back only when the holder, its FieldState and the text
            // observable are all non-null; otherwise it is discarded.
            boolean wholeViewModelExists = viewModel != null;
            if (wholeViewModelExists) {
                FieldState fieldState = viewModel.viewModel;

                boolean viewTextObserverExists = fieldState != null;
                if (viewTextObserverExists) {
                    ObservableField<String> observableTextString = fieldState.text;

                    boolean observableExists = observableTextString != null;
                    if (observableExists) {
                        observableTextString.set(textInputEditTextString);
                    }
                }
            }
        }
    };

}
