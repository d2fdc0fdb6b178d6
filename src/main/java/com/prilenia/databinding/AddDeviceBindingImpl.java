/*
 * Binds a WizardViewModel and a ValueHandler to a fixed tree of 17 views. The view model's two
 * observable steps and its boolean flag decide which layouts are visible and what text the step
 * titles, bodies and buttons show, and the four buttons forward clicks to the handler. Each setter
 * and each observable change only sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, then re-reads and reapplies just the values whose bits are
 * set. Registration slots 0 to 8 link each observable to the onFieldChange case with the same
 * number, and so to one dirty bit.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickCallback so that the four ClickBinding listeners created in the constructor can
 * call back into onViewClicked with their ids 1 to 4.
 */
public class AddDeviceBindingImpl extends FragmentSelectDeviceWizardUi8Binding
        implements com.prilenia.listeners.ClickBinding.ClickCallback {

    /**
     * Left null and handed to mapBindings together with VIEW_IDS in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Every view below is cast from the array filled by mapBindings and kept in a final field;
     * index 0 is the root ScrollView.
     */
    private final android.widget.ScrollView scrollView;

    private final android.widget.LinearLayout layoutFirst;

    private final android.widget.LinearLayout layoutSecond;

    private final android.widget.LinearLayout layoutThird;

    private final android.widget.TextView textFirst;

    private final android.widget.Button buttonFirst;

    private final android.widget.LinearLayout layoutFourth;

    private final android.widget.TextView textSecond;

    private final android.widget.Button buttonSecond;

    private final android.widget.LinearLayout layoutFifth;

    private final android.widget.TextView textThird;

    private final android.widget.TextView textFourth;

    private final android.widget.Button buttonThird;

    private final android.widget.LinearLayout layoutSixth;

    private final android.widget.TextView textFifth;

    private final android.widget.TextView textSixth;

    private final android.widget.Button buttonFourth;

    /**
     * Four listeners that wrap this binding with ids 1 to 4. The digit in each field name matches
     * its id, and the id picks the branch in onViewClicked.
     */
    private final android.view.View.OnClickListener callback3;

    private final android.view.View.OnClickListener callback1;

    private final android.view.View.OnClickListener callback4;

    private final android.view.View.OnClickListener callback2;

    /**
     * Pending-change bits, read and written only under synchronized(this). Bits 0 to 8 track the
     * observables in slots 0 to 8, bit 9 the step variable, bit 10 listItem, and bit 11 a full
     * rebind. The starting value of -1 marks everything until invalidateAll in the constructor
     * replaces it with bit 11 alone.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceBindingImpl(
            androidx.databinding.DataBindingComponent
                    bindingComponent,
            @NonNull
                    View root) {
        // 17 is the number of views mapBindings collects, so the private constructor can index the
        // array from 0 to 16.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        17,
                        INCLUDES,
                        VIEW_IDS));
    }

    private AddDeviceBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 9 reserves the observer slots 0 to 8 that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 9);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutFirst = (android.widget.LinearLayout) bindings[1];
        this.layoutFirst.setTag(null);
        // Array indices do not follow field order: indices 10 to 16 hold layoutSecond through
        // buttonSecond, and indices 2 to 9 hold layoutFifth through buttonFourth. Changing the
        // layout means re-checking every cast here.
        this.layoutSecond = (android.widget.LinearLayout) bindings[10];
        this.layoutSecond.setTag(null);
        this.layoutThird = (android.widget.LinearLayout) bindings[11];
        this.layoutThird.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[12];
        this.textFirst.setTag(null);
        this.buttonFirst = (android.widget.Button) bindings[13];
        this.buttonFirst.setTag(null);
        this.layoutFourth = (android.widget.LinearLayout) bindings[14];
        this.layoutFourth.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[15];
        this.textSecond.setTag(null);
        this.buttonSecond = (android.widget.Button) bindings[16];
        this.buttonSecond.setTag(null);
        this.layoutFifth = (android.widget.LinearLayout) bindings[2];
        this.layoutFifth.setTag(null);
        this.textThird = (android.widget.TextView) bindings[3];
        this.textThird.setTag(null);
        this.textFourth = (android.widget.TextView) bindings[4];
        this.textFourth.setTag(null);
        this.buttonThird = (android.widget.Button) bindings[5];
        this.buttonThird.setTag(null);
        this.layoutSixth = (android.widget.LinearLayout) bindings[6];
        this.layoutSixth.setTag(null);
        this.textFifth = (android.widget.TextView) bindings[7];
        this.textFifth.setTag(null);
        this.textSixth = (android.widget.TextView) bindings[8];
        this.textSixth.setTag(null);
        this.buttonFourth = (android.widget.Button) bindings[9];
        this.buttonFourth.setTag(null);
        setRootTag(root);
        // listeners
        this.callback3 = new com.prilenia.listeners.ClickBinding(this, 3);
        this.callback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        this.callback4 = new com.prilenia.listeners.ClickBinding(this, 4);
        this.callback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        // Called last, once all four listeners exist, because the first executeBindings pass,
        // under bit 11, is what attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 11 alone is enough because every mask in
            // executeBindings contains 0x800, so all values are re-read, every observer is
            // re-registered and all listeners are set.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including bit 9 from setStep, even though bit 9
            // alone causes no view write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 14 is the step handler and BR.viewModel is the wizard model. Any other id
        // returns false, so the caller knows this binding does not take that variable.
        if (14 == variableId) {
            setStep((com.prilenia.dialog.ValueHandler) variable);
        } else if (BR.viewModel == variableId) {
            setListItem((com.prilenia.ui8.adddevice.wizard.WizardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(@Nullable com.prilenia.dialog.ValueHandler Step) {
        this.step = Step;
        synchronized (this) {
            // Bit 9 is recorded, but no mask in executeBindings contains it. Clicks read this.step
            // at the moment they happen, so a new handler takes effect without a rebind.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable com.prilenia.ui8.adddevice.wizard.WizardViewModel ListItem) {
        this.listItem = ListItem;
        synchronized (this) {
            // Bit 10 is in every property mask. A new listItem therefore re-reads both steps and
            // the flag, and moves the observers onto the new model's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case sets that
        // slot's bit. For example, slot 4, the second step's button text, sets 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeFirstStepTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeSecondStepTitle((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeFirstStepDescription((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeSecondStepButtonText((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeFirstStepButtonText((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeSecondStepDescription((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelFlag((androidx.databinding.ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelStateAlt((androidx.databinding.ObservableField) object, fieldId);
        }
        // For an unknown slot no bit is set and false is returned, so no rebind follows.
        return false;
    }

    private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.prilenia.ui8.adddevice.wizard.WizardViewModel.StepViewModel> ViewModelState, int fieldId) {
        // Only fieldId 0 marks the bit, because ObservableField reports its own changes with id 0.
        // Any other property id returns false. The eight handlers below follow the same pattern,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstStepTitle(androidx.databinding.ObservableField<String> FirstStepTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondStepTitle(androidx.databinding.ObservableField<String> SecondStepTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstStepDescription(androidx.databinding.ObservableField<String> FirstStepDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondStepButtonText(androidx.databinding.ObservableField<String> SecondStepButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstStepButtonText(androidx.databinding.ObservableField<String> FirstStepButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondStepDescription(androidx.databinding.ObservableField<String> SecondStepDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds the boolean flag that swaps layoutFirst and layoutSecond.
     */
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableField<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds listItem.first. Its bit 0x100 is in masks 0xd2a and 0xd00, so a new first step
     * re-reads all of its fields and its visibility.
     */
    private boolean onChangeViewModelStateAlt(androidx.databinding.ObservableField<com.prilenia.ui8.adddevice.wizard.WizardViewModel.StepViewModel> ViewModelStateAlt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock before any reads. A change that arrives
        // during the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null or false. When listItem or a step is null they stay that way, so the
        // views get null text and false visibility.
        java.lang.String step2b = null;
        androidx.databinding.ObservableField<Boolean> isSecondVisibleT = null;
        java.lang.String step1b = null;
        String step2c = null;
        String step2a = null;
        boolean pIsSecondVisible = false;
        com.prilenia.ui8.adddevice.wizard.WizardViewModel listItem = this.listItem;
        androidx.databinding.ObservableField<com.prilenia.ui8.adddevice.wizard.WizardViewModel.StepViewModel> listItemB = null;
        com.prilenia.ui8.adddevice.wizard.WizardViewModel.StepViewModel step2 = null;
        boolean pIsFirstVisible = false;
        String step1c = null;
        String step1a = null;
        boolean pIsFirstVisible1 = false;
        androidx.databinding.ObservableField<com.prilenia.ui8.adddevice.wizard.WizardViewModel.StepViewModel> listItemA = null;
        com.prilenia.ui8.adddevice.wizard.WizardViewModel.StepViewModel step1 = null;
        boolean isSecondVisibleF = false;

        // 0xdff covers every bit except 9, so a pass caused only by setStep skips all reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xc55 is bits 0, 2, 4, 6, 10 and 11: the second step object or one of its three text
            // fields changed, or a full rebind was requested.
            if ((dirtyFlags & 0xc55L) != 0) {
                if (listItem != null) {
                    // read listItem.secondStep
                    listItemB = listItem.second;
                }
                // Registering even a null replaces whatever slot 0 watched before, so a previous
                // model's field stops setting bit 0.
                updateRegistration(0, listItemB);


                if (listItemB != null) {
                    // read listItem.secondStep.get()
                    step2 = listItemB.get();
                }
                // Each text is re-read only when its own bit, or a bit that can change the step
                // object, is set. For example, 0xc05 needs bit 0, 2, 10 or 11.
                if ((dirtyFlags & 0xc05L) != 0) {
                    androidx.databinding.ObservableField<String> step2aField = null;
                    if (step2 != null) {
                        // read listItem.secondStep.get().title
                        step2aField = step2.title;
                    }
                    // Slot 2 follows the title of the current step, so replacing step2 moves the
                    // observer onto the new step's title.
                    updateRegistration(2, step2aField);
                    if (step2aField != null) {
                        step2a = step2aField.get();
                    }
                }
                if ((dirtyFlags & 0xc11L) != 0) {
                    androidx.databinding.ObservableField<String> step2cField = null;
                    if (step2 != null) {
                        // read listItem.secondStep.get().buttonText
                        step2cField = step2.buttonText;
                    }
                    updateRegistration(4, step2cField);
                    if (step2cField != null) {
                        step2c = step2cField.get();
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {

                    // The visibility of the second-step layouts depends only on whether a second
                    // step exists, which is why mask 0xc01 contains no text bits.
                    pIsSecondVisible = (step2) != (null);
                }
                if ((dirtyFlags & 0xc41L) != 0) {
                    androidx.databinding.ObservableField<String> step2bField = null;
                    if (step2 != null) {
                        // read listItem.secondStep.get().description
                        step2bField = step2.body;
                    }
                    updateRegistration(6, step2bField);
                    if (step2bField != null) {
                        step2b = step2bField.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (listItem != null) {
                    // read listItem.expanded
                    isSecondVisibleT = listItem.visible;
                }
                updateRegistration(7, isSecondVisibleT);


                // safeUnbox turns a missing field or a null value into false. When the flag is
                // unset, layoutFirst gets false and layoutSecond gets true.
                isSecondVisibleF = androidx.databinding.ViewDataBinding.safeUnbox(isSecondVisibleT != null ? isSecondVisibleT.get() : null);

                // read !listItem.expanded
                pIsFirstVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(!isSecondVisibleF);
            }
            // 0xd2a is bits 1, 3, 5, 8, 10 and 11, the first-step counterpart of 0xc55. Example:
            // with only bit 1 (0x2, first title) set, 0xdff and 0xd2a are nonzero while 0xc55 and
            // 0xc80 are zero. Only step1a is read, and only textThird is written below.
            if ((dirtyFlags & 0xd2aL) != 0) {
                if (listItem != null) {
                    // read listItem.firstStep
                    listItemA = listItem.first;
                }
                // Slot 8 watches the first step holder; slots 1, 3 and 5 below watch that step's
                // title, body and button text.
                updateRegistration(8, listItemA);


                if (listItemA != null) {
                    // read listItem.firstStep.get()
                    step1 = listItemA.get();
                }
                if ((dirtyFlags & 0xd02L) != 0) {
                    androidx.databinding.ObservableField<String> step1aField = null;
                    if (step1 != null) {
                        // read listItem.firstStep.get().title
                        step1aField = step1.title;
                    }
                    updateRegistration(1, step1aField);
                    if (step1aField != null) {
                        step1a = step1aField.get();
                    }
                }
                if ((dirtyFlags & 0xd08L) != 0) {
                    androidx.databinding.ObservableField<String> step1bField = null;
                    if (step1 != null) {
                        // read listItem.firstStep.get().description
                        step1bField = step1.body;
                    }
                    updateRegistration(3, step1bField);
                    if (step1bField != null) {
                        step1b = step1bField.get();
                    }
                }
                if ((dirtyFlags & 0xd20L) != 0) {
                    androidx.databinding.ObservableField<String> step1cField = null;
                    if (step1 != null) {
                        // read listItem.firstStep.get().buttonText
                        step1cField = step1.buttonText;
                    }
                    updateRegistration(5, step1cField);
                    if (step1cField != null) {
                        step1c = step1cField.get();
                    }
                }
                if ((dirtyFlags & 0xd00L) != 0) {

                    pIsFirstVisible = (step1) != (null);
                }
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when the value
        // feeding it was recomputed in this pass.
        if ((dirtyFlags & 0xc80L) != 0) {

            // layoutFirst gets the flag and layoutSecond gets its negation, so the two always
            // receive opposite values.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutFirst, isSecondVisibleF);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutSecond, pIsFirstVisible1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Both of these layouts depend only on whether step1 is non-null.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutThird, pIsFirstVisible);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutFifth, pIsFirstVisible);
        }
        if ((dirtyFlags & 0xd08L) != 0) {

            // The first step's body fills both textFirst and textFourth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, step1b);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, step1b);
        }
        // Only a full rebind (bit 11) attaches listeners, and the listeners never change after
        // construction. buttonFirst and buttonThird get ids 3 and 1, which call handle(0).
        // buttonSecond and buttonFourth get ids 4 and 2, which call handle(1).
        if ((dirtyFlags & 0x800L) != 0) {

            this.buttonFirst.setOnClickListener(callback3);
            this.buttonSecond.setOnClickListener(callback4);
            this.buttonThird.setOnClickListener(callback1);
            this.buttonFourth.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0xd20L) != 0) {

            // The first step's button text goes on buttonFirst and buttonThird, the same buttons
            // whose clicks call handle(0).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFirst, step1c);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonThird, step1c);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // layoutFourth and layoutSixth depend only on whether step2 is non-null.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutFourth, pIsSecondVisible);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutSixth, pIsSecondVisible);
        }
        if ((dirtyFlags & 0xc41L) != 0) {

            // The second step's body fills both textSecond and textSixth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, step2b);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSixth, step2b);
        }
        // The second step's button text goes on buttonSecond and buttonFourth, whose clicks call
        // handle(1).
        if ((dirtyFlags & 0xc11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecond, step2c);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFourth, step2c);
        }
        // Each title appears in a single view: the first step's in textThird, and the second
        // step's in textFifth under mask 0xc05.
        if ((dirtyFlags & 0xd02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, step1a);
        }
        if ((dirtyFlags & 0xc05L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFifth, step2a);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // step
        com.prilenia.dialog.ValueHandler step = this.step;
        // step != null
        boolean stepJavaLangObjectNull = false;
        // step != null
        boolean stepJavaLangObjectNull1 = false;
        // step
        com.prilenia.dialog.ValueHandler step1 = this.step;
        // step != null
        boolean stepJavaLangObjectNull2 = false;
        // step
        com.prilenia.dialog.ValueHandler step2 = this.step;
        // step != null
        boolean stepJavaLangObjectNull3 = false;
        // step
        com.prilenia.dialog.ValueHandler step3 = this.step;

        // Each case reads this.step once into its own local before the null check, so a concurrent
        // setStep cannot swap the handler between the check and the call. Ids 1 and 3 call
        // handle(0), and ids 2 and 4 call handle(1). A null handler makes the click do nothing,
        // and an unknown id matches no case.
        switch (sourceId) {
            case 1: {

                stepJavaLangObjectNull = ((step) != (null));
                if (stepJavaLangObjectNull) {


                    step.handle(0);
                }
                break;
            }
            case 2: {

                stepJavaLangObjectNull1 = ((step1) != (null));
                if (stepJavaLangObjectNull1) {


                    step1.handle(1);
                }
                break;
            }
            case 3: {

                stepJavaLangObjectNull2 = ((step2) != (null));
                if (stepJavaLangObjectNull2) {


                    step2.handle(0);
                }
                break;
            }
            case 4: {

                stepJavaLangObjectNull3 = ((step3) != (null));
                if (stepJavaLangObjectNull3) {


                    step3.handle(1);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): listItem.secondStep
        flag 1 (0x2L): listItem.firstStep.title
        flag 2 (0x4L): listItem.secondStep.title
        flag 3 (0x8L): listItem.firstStep.description
        flag 4 (0x10L): listItem.secondStep.buttonText
        flag 5 (0x20L): listItem.firstStep.buttonText
        flag 6 (0x40L): listItem.secondStep.description
        flag 7 (0x80L): listItem.expanded
        flag 8 (0x100L): listItem.firstStep
        flag 9 (0x200L): step
        flag 10 (0x400L): listItem
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
