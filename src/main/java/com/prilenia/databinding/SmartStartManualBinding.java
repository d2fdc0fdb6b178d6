/*
 * Binds the manual code entry screen to a ManualCodeViewModel. The code blocks view, the code
 * input and the submit button read LiveData from the model, and user actions travel back through
 * three callback objects that call onBlockChanged, onCodeEntered and onViewClicked here, which
 * forward to selectBlock, onCodeEntered and submit on the model. Typed text is also written back
 * to the model's code text LiveData. An included layout binding, inputView, is kept in step: it
 * shares invalidation, pending-binding checks, lifecycle owner and an executeBindings pass with
 * this binding. Dirty bits 0x2, 0x4 and 0x8 track the three LiveData, 0x10 a new model and 0x20 a
 * full invalidation.
 */
package com.prilenia.databinding;

import com.prilenia.uipro.smartstart.manual.views.CodeInputView;
import com.prilenia.uipro.smartstart.manual.views.CodeBlocksView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.CodeBlocksBinding;
import com.prilenia.listeners.CodeInputBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.smartstart.manual.ManualCodeViewModel;
import com.prilenia.uipro.smartstart.manual.views.CodeBlocksView;
import com.prilenia.uipro.smartstart.manual.views.CodeBlocksViewKt;
import com.prilenia.uipro.smartstart.manual.views.CodeInputView;
import com.prilenia.uipro.smartstart.manual.views.CodeInputViewKt;
import com.lordemex.android.R;
import com.lordemex.android.BR;

import java.util.List;

public class SmartStartManualBinding extends ManualCodeBinding implements CodeInputBinding.CodeInputCallback, CodeBlocksBinding.CodeBlocksCallback, ClickBinding.ClickCallback {

    /**
     * Eight binding slots, one of which is filled by an included layout rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed code back into viewModel.CodeText
            String codeText = CodeInputViewKt.getInput(SmartStartManualBinding.this.codeInput);
            // The model is read at call time, so text typed before setViewModel, or while the
            // model is null, is dropped.
            final ManualCodeViewModel viewModel = SmartStartManualBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeText = viewModel.getCodeText();
                if (viewModelCodeText != null) {
                    viewModelCodeText.setValue(codeText);
                }
            }
        }
    };
    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final CodeBlocksView.OnBlockClickListener mCallback75;
    private final View.OnClickListener mCallback76;
    private final CodeInputView.InputListener mCallback74;

    static {
        // The root, slot 0, includes title_layout, whose binding lands in slot 4 and is passed to
        // the superclass as the ImageGuidelinesBinding.
        sIncludes.setIncludes(0, new String[]{"title_layout"}, new int[]{4}, new int[]{R.layout.title_layout});
        // Slots 5 to 7 are views found only by id, with no expressions bound to them.
        sViewsWithIds.put(R.id.scrollContainerSV, 5);
        sViewsWithIds.put(R.id.descriptionTV, 6);
        sViewsWithIds.put(R.id.indicatorsRV, 7);
    }

    public SmartStartManualBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private SmartStartManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (CodeBlocksView) bindings[1]
                , (CodeInputView) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (ScrollView) bindings[5]
                , (ImageGuidelinesBinding) bindings[4]
        );
        this.codeBlocks.setTag(null);
        this.codeInput.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.inputView);
        setRootTag(root);
        // The numbers 1, 3 and 2 are the ids the callbacks report back; the handlers in this class
        // ignore them.
        this.mCallback75 = new CodeBlocksBinding(this, 1);
        this.mCallback76 = new ClickBinding(this, 3);
        this.mCallback74 = new CodeInputBinding(this, 2);
        // Runs after the callbacks are assigned, because the first rebind hands them to the views.
        invalidateAll();
    }
    /**
     * Bit 0x1 is not tested in any mask of executeBindings, so it only makes hasPendingBindings
     * report true.
     */
    private boolean onChangeIncludedTitle(ImageGuidelinesBinding IncludedTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is registered to getCodeBlocks; a change sets 0x2 and schedules a rebind.
     */
    private boolean onChangeModelItems(androidx.lifecycle.MutableLiveData<List<String>> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is registered to getCompleteFlag, so this bit drives the submit button's
     * enabled state.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is registered to getCodeText, which feeds the code input.
     */
    private boolean onChangeModelMessage(androidx.lifecycle.MutableLiveData<String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change during this pass set a new bit and trigger
            // another rebind.
            mDirtyFlags = 0;
        }
        boolean viewModelCompleteFlagFUnboxed = false;
        final ManualCodeViewModel viewModel = this.viewModel;
        java.lang.String viewModelCodeTextF = null;
        java.util.List<java.lang.String> viewModelItemsF = null;

        // 0x3e covers bits 0x2 to 0x20; a set 0x1 bit alone reads nothing.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x32 is 0x20 | 0x10 | 0x2: a full invalidation, a new model or a code blocks change.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getCodeBlocks();
                }
                updateLiveDataRegistration(1, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsF = (List<String>) viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelCompleteFlag = null;
                if (viewModel != null) {
                    viewModelCompleteFlag = viewModel.getCompleteFlag();
                }
                updateLiveDataRegistration(2, viewModelCompleteFlag);
                // safeUnbox turns a null Boolean, a null LiveData or a null model into false,
                // which disables the submit button.
                viewModelCompleteFlagFUnboxed = ViewDataBinding.safeUnbox(viewModelCompleteFlag != null ? (Boolean) viewModelCompleteFlag.getValue() : null);
            }
            // 0x38 is 0x20 | 0x10 | 0x8, the triggers for the code text.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelCodeText = null;
                if (viewModel != null) {
                    viewModelCodeText = viewModel.getCodeText();
                }
                updateLiveDataRegistration(3, viewModelCodeText);
                if (viewModelCodeText != null) {
                    viewModelCodeTextF = (String) viewModelCodeText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CodeBlocksViewKt.setBlocks(this.codeBlocks, viewModelItemsF);
        }
        // Only a full invalidation sets 0x20, so the click listeners are attached once per
        // invalidateAll and not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {
            CodeBlocksViewKt.setBlockClickListener(this.codeBlocks, this.mCallback75);
            // The button click goes to onViewClicked through ClickBinding, by way of a throttled
            // click adapter.
            ViewBindingAdapters.setOnThrottledClick(this.submitButton, this.mCallback76);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Hands the view the current text, the entry callback and the listener that writes
            // edits back to the model.
            CodeInputViewKt.bindInput(this.codeInput, viewModelCodeTextF, this.mCallback74, this.codeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.submitButton.setEnabled(viewModelCompleteFlagFUnboxed);
        }
        // Runs the included binding's own pending work on each pass of this one.
        ViewDataBinding.executeBindingsOn(inputView);
    }

    @Override
    public final void onCodeEntered(int id, java.lang.String input) {
        ManualCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With no model set, entered codes, block changes and clicks are ignored.
            viewModel.onCodeEntered(input);
        }
    }
    @Override
    public final void onBlockChanged(int id, int pos, java.lang.String input) {
        ManualCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // pos is the position reported by the code blocks view and is passed on unchanged.
            viewModel.selectBlock(pos, input);
        }
    }
    @Override
    public final void onViewClicked(int id, View v) {
        ManualCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (inputView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 falls within every mask in executeBindings, so one full pass refreshes
                // everything and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated before the rebind request, so its full refresh runs
        // in the same pass.
        inputView.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((ImageGuidelinesBinding) object, fieldId);
            case 1 :
                return onChangeModelItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its LiveData observers follow the same
        // lifecycle.
        this.inputView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with a false return value.
        if (BR.viewModel == variableId) {
            setViewModel((ManualCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ManualCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every LiveData be looked up again on the new model, while the
            // listeners stay attached.
            mDirtyFlags |= 0x10L;
        }
        // Observers hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
