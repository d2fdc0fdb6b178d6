/*
 * Two-way binds a code entry form to a DskCodeViewModel. Five LiveData strings fill five
 * EditTexts, and edits in those fields are written back through inverse listeners. A loading
 * LiveData drives a FrameLayout through setVisibleIf, and both the keyboard done action on
 * passwordEditText and a click on saveButton call submitCode. Each slot 0 to 6 reported to
 * onFieldChange sets bit 1 << slot, setViewModel adds 0x80 and invalidateAll sets 0x100.
 * executeBindings takes and clears the bits under the lock, re-reads only the LiveData whose masks
 * match and writes the views, then runs the nested statusView binding, whose invalidation and
 * lifecycle owner are forwarded from here.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.uipro.learningmode.dskcode.DskCodeViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class LearningModeBinding extends LearningModeDskCodeBinding implements IndexedRunnable.IndexCallback , ClickBinding.ClickCallback {


    /**
     * Slot 0 is the root, slot 1 the FrameLayout and slot 7 the save button; these three are kept
     * here rather than passed to the parent.
     */
    private final ConstraintLayout rootLayout;    private final Button saveButton;
    private final FrameLayout frameLayout;
    /**
     * Both callbacks are created once in the constructor and attached only on a full rebind (bit
     * 0x100).
     */
    private final rx.functions.Action0 mCallback2;
    private final View.OnClickListener mCallback3;
    // bits 0-6: observed fields, 0x80: view model, 0x100: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Inverse binding for nameEditText: on each text change its current string is written into
     * code1, which executeBindings observes in slot 3 (bit 0x8). Nothing is written while there is
     * no view model or code1 is null. The rebind triggered by that write calls setText on the same
     * field, which TextViewBindingAdapter skips when the content is unchanged, so the echoed value
     * does not rewrite the text.
     */
    private InverseBindingListener titleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(LearningModeBinding.this.nameEditText);
            DskCodeViewModel viewModel = LearningModeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> code1 = viewModel.getCode1();
                if (code1 != null) {
                    code1.setValue(value);
                }
            }
        }
    };
    /**
     * Writes code2EditText's text into code2, observed in slot 4 (bit 0x10), and skips when the
     * model or code2 is null.
     */
    private InverseBindingListener subtitleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(LearningModeBinding.this.code2EditText);
            DskCodeViewModel viewModel = LearningModeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> code2 = viewModel.getCode2();
                if (code2 != null) {
                    code2.setValue(value);
                }
            }
        }
    };
    /**
     * Writes portEditText's text into code3, observed in slot 5 (bit 0x20), and skips when the
     * model or code3 is null.
     */
    private InverseBindingListener descriptionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(LearningModeBinding.this.portEditText);
            DskCodeViewModel viewModel = LearningModeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> code3 = viewModel.getCode3();
                if (code3 != null) {
                    code3.setValue(value);
                }
            }
        }
    };
    /**
     * Writes userEditText's text into code4, observed in slot 1 (bit 0x2), and skips when the
     * model or code4 is null.
     */
    private InverseBindingListener hintTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(LearningModeBinding.this.userEditText);
            DskCodeViewModel viewModel = LearningModeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> code4 = viewModel.getCode4();
                if (code4 != null) {
                    code4.setValue(value);
                }
            }
        }
    };
    /**
     * Writes passwordEditText's text into code5, observed in slot 6 (bit 0x40), and skips when the
     * model or code5 is null.
     */
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(LearningModeBinding.this.passwordEditText);
            DskCodeViewModel viewModel = LearningModeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> code5 = viewModel.getCode5();
                if (code5 != null) {
                    code5.setValue(value);
                }
            }
        }
    };

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven binding slots in all. Slot 8 receives the binding of the included
        // layout_back_title_bar placed under the root (slot 0), and the id table sends
        // descriptionTV and guideline1 to slots 9 and 10, so they are found by id rather than by
        // binding tag.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(
                0, new String[] {"layout_back_title_bar"},
                new int[] {8}, new int[] {R.layout.layout_back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionTV, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
    }

    public LearningModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    private LearningModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 reserves observed slots 0 to 6, matching the cases in onFieldChange; slots 2
        // to 6, 8, 9 and 10 go to the parent.
        super(bindingComponent, root, 7
            , (TextView) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (Guideline) bindings[10]
            , (LayoutBackTitleBarBinding) bindings[8]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.nameEditText.setTag(null);
        this.code2EditText.setTag(null);
        this.portEditText.setTag(null);
        this.userEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.saveButton = (Button) bindings[7];
        this.saveButton.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(statusView);
        setRootTag(root);
        mCallback2 = new IndexedRunnable(this, 1);
        mCallback3 = new ClickBinding(this, 2);
        // Schedules the first full rebind (0x100), which reads every LiveData and attaches the
        // watchers and both callbacks.
        invalidateAll();
    }

    /**
     * Slot 5 is where executeBindings registers code3; only a whole-value change (field id 0) sets
     * bit 0x20 and returns true so a rebind is scheduled.
     */
    private boolean onChangeViewModelHint(MutableLiveData<String> hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBar(LayoutBackTitleBarBinding includedBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds code5; field id 0 sets bit 0x40.
     */
    private boolean onChangeViewModelName(MutableLiveData<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds code1; field id 0 sets bit 0x8.
     */
    private boolean onChangeViewModelDescription(MutableLiveData<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds code4; field id 0 sets bit 0x2.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the loading LiveData; field id 0 sets bit 0x1.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds code2; field id 0 sets bit 0x10.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        DskCodeViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.String viewModelCode4GetValue = null;
        java.lang.String viewModelCode1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode5 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode3 = null;
        java.lang.String viewModelCode2GetValue = null;
        java.lang.String viewModelCode3GetValue = null;
        java.lang.String viewModelCode5GetValue = null;

        // Every LiveData mask includes 0x180, so a new view model or a full rebind re-reads all of
        // them. Worked case: code1 changes and onFieldChange(3) sets 0x8. Then 0x8 & 0x181 is zero
        // but 0x8 & 0x188 is not, so only code1 is re-read and only nameEditText.setText runs,
        // while the setup under 0x100 is skipped.
        if ((dirtyFlags & 0x1fbL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
                // Observers follow the lifecycle owner; passing null drops whatever this slot
                // held, so a replaced or missing model stops feeding old values.
                updateLiveDataRegistration(0, viewModelIsLoading);


                // read ViewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read viewModel.code4
                    viewModelCode4 = viewModel.getCode4();
                }
                // code4 lives in slot 1, so its changes arrive through case 1 of onFieldChange.
                updateLiveDataRegistration(1, viewModelCode4);


                if (viewModelCode4 != null) {
                    // read ViewModel.code4.getValue()
                    viewModelCode4GetValue = viewModelCode4.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read viewModel.code1
                    viewModelCode1 = viewModel.getCode1();
                }
                updateLiveDataRegistration(3, viewModelCode1);


                if (viewModelCode1 != null) {
                    // read ViewModel.code1.getValue()
                    viewModelCode1GetValue = viewModelCode1.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read viewModel.code2
                    viewModelCode2 = viewModel.getCode2();
                }
                updateLiveDataRegistration(4, viewModelCode2);


                if (viewModelCode2 != null) {
                    // read ViewModel.code2.getValue()
                    viewModelCode2GetValue = viewModelCode2.getValue();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.code5
                    viewModelCode5 = viewModel.getCode5();
                }
                updateLiveDataRegistration(6, viewModelCode5);


                if (viewModelCode5 != null) {
                    // read ViewModel.code5.getValue()
                    viewModelCode5GetValue = viewModelCode5.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.code3
                    viewModelCode3 = viewModel.getCode3();
                }
                updateLiveDataRegistration(5, viewModelCode3);


                if (viewModelCode3 != null) {
                    // read ViewModel.code3.getValue()
                    viewModelCode3GetValue = viewModelCode3.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.nameEditText, viewModelCode1GetValue);
        }
        // The watchers and callbacks read this.viewModel when they fire, so they need attaching
        // only once per full rebind, not per model change.
        if ((dirtyFlags & 0x100L) != 0) {

            // The before, on and after hooks are null; only the inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, titleTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.code2EditText, null, null, null, subtitleTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.portEditText, null, null, null, descriptionTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.userEditText, null, null, null, hintTextWatcher);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnImeDone(this.passwordEditText, mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, nameTextWatcher);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.saveButton, mCallback3);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.code2EditText, viewModelCode2GetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.portEditText, viewModelCode3GetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.userEditText, viewModelCode4GetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelCode5GetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.frameLayout, viewModelIsLoadingGetValue);
        }
        // statusView receives the view model only when the model changes or on a full rebind, not
        // on a single LiveData change.
        if ((dirtyFlags & 0x180L) != 0) {
            statusView.setViewModel(viewModel);
        }
        // Runs the nested binding's pending work in the same pass, after its view model has been
        // set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(statusView);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        if(statusView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because 0x100 is in every mask and any earlier bits add
            // nothing.
            mDirtyFlags = 0x100L;
        }
        // A full rebind here does not reach the nested binding's own expressions, so it is
        // invalidated separately.
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Each case pairs a slot with what it observes: 0 loading, 1 code4, 2 the included bar
        // binding, 3 code1, 4 code2, 5 code3, 6 code5.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeIncludedBar((LayoutBackTitleBarBinding) object, fieldId);
            case 3:
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The source id is ignored; with no view model the click does nothing.
        DskCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submitCode();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding's LiveData observers share this lifecycle owner.
        statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void run(int index) {
        // Keyboard done action from passwordEditText; the index is ignored and it behaves the same
        // as the save click.
        DskCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submitCode();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.learningmode.dskcode.DskCodeViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.uipro.learningmode.dskcode.DskCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask except the 0x100 setup, so the next pass re-reads all six
            // LiveData and hands the model to statusView.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
