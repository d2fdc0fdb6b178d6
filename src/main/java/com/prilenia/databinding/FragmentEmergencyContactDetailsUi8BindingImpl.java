/*
 * Binds a contact-details form layout to a ContactFormViewModel and a ContactDetailsActions
 * presenter: four text inputs show and edit the passcode, firstName, lastName and phone text, four
 * input layouts show those fields' error strings, two labels follow descriptionVisible, the inputs
 * follow contentVisible, and an included bottom-button binding gets saveAction. Observable changes
 * arrive through onFieldChange, which turns a registration slot into one bit of mDirtyFlags; the
 * two setters and invalidateAll set bits of their own. executeBindings takes and clears that mask
 * under the object lock and updates only the views the set bits touch. Four
 * InverseBindingListeners copy typed text back into the view model.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.services.configure.contacts.details.fragment.ContactDetailsActions;
import com.prilenia.ui8.services.configure.contacts.details.fragment.ContactFormViewModel;
import com.prilenia.ui8.viewmodel.FormViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Implements ClickBinding.ClickCallback so that the single ClickBinding built in the constructor
 * can route contentFrame clicks into onViewClicked.
 */
public class FragmentEmergencyContactDetailsUi8BindingImpl extends ContactDetailsFragmentBinding implements ClickBinding.ClickCallback {
    /**
     * Describes the included bottom-button layout for mapBindings; both static fields are filled
     * in the static block at the end of the class.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The one listener attached to contentFrame, built with source id 1; onViewClicked ignores
     * that id because this is the only click source.
     */
    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    /**
     * Child binding for the included layout; invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all forward to it so that it updates together with this binding.
     */
    private final BottomButtonBinding bottomButton;
    private final TextView firstLabel;
    private final TextInputEditText firstInput;
    private final TextView secondLabel;
    private final TextInputEditText secondInput;
    private final TextInputEditText thirdInput;
    private final TextInputEditText fourthInput;
    /**
     * Reverse direction of the four text bindings; they are attached to the inputs in
     * executeBindings only on a pass that carries bit 0x1000.
     */
    private InverseBindingListener firstFieldWatcher;
    private InverseBindingListener secondFieldWatcher;
    private InverseBindingListener thirdFieldWatcher;
    private InverseBindingListener fourthFieldWatcher;
    /**
     * Pending-update mask guarded by synchronized(this). Bits 0x1 to 0x200 match registration
     * slots 0 to 9: 0x1 firstName.error, 0x2 contentVisible, 0x4 phone.error, 0x8 firstName.text,
     * 0x10 lastName.error, 0x20 phone.text, 0x40 descriptionVisible, 0x80 lastName.text, 0x100
     * passcode.error, 0x200 passcode.text. 0x400 marks a new presenter, 0x800 a new view model and
     * 0x1000 a full invalidation.
     */
    private long mDirtyFlags;

    /**
     * Locates the 13 views of the inflated layout (indexes 0 to 12, with the include at 12) and
     * hands the resulting array to the private constructor.
     */
    public FragmentEmergencyContactDetailsUi8BindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private FragmentEmergencyContactDetailsUi8BindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reserves 10 observable slots, matching the updateRegistration ids 0 to 9 used in
        // executeBindings, and passes five of the located views (array indexes 3, 5, 9, 11 and 7)
        // to the parent class.
        super(bindingComponent, view, 10, (TextInputLayoutWithError) bindings[3], (TextInputLayoutWithError) bindings[5], (TextInputLayoutWithError) bindings[9], (FrameLayout) bindings[11], (TextInputLayoutWithError) bindings[7]);
        // Two-way bindings: edited text is written back into the view model's fields.
        this.firstFieldWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads firstInput's current text; if the view model, its passcode state or that
                // state's text holder is null, the edit is dropped rather than stored.
                String firstFieldTextValue = TextViewBindingAdapter.getTextString(FragmentEmergencyContactDetailsUi8BindingImpl.this.firstInput);
                ContactFormViewModel detailsViewModelJavaLangObjectNullCheck = FragmentEmergencyContactDetailsUi8BindingImpl.this.detailsViewModel;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    final FieldState fieldStatePasscodeGet = detailsViewModelJavaLangObjectNullCheck.passcode;
                    if (fieldStatePasscodeGet != null) {
                        final ObservableField<String> textValue = fieldStatePasscodeGet.text;
                        if (textValue != null) {
                            // Setting the field notifies the callback registered in slot 9, so
                            // onFieldChange marks 0x200 and the next executeBindings pass sets
                            // passcodeText back into firstInput.
                            textValue.set(firstFieldTextValue);
                        }
                    }
                }
            }
        };
        this.secondFieldWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // secondInput writes into firstName.text, the same field that executeBindings
                // shows in this input, with the same null checks.
                String secondFieldTextValue = TextViewBindingAdapter.getTextString(FragmentEmergencyContactDetailsUi8BindingImpl.this.secondInput);
                ContactFormViewModel detailsViewModelJavaLangObjectNullCheck = FragmentEmergencyContactDetailsUi8BindingImpl.this.detailsViewModel;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    final FieldState fieldStateFirstNameGet = detailsViewModelJavaLangObjectNullCheck.firstName;
                    if (fieldStateFirstNameGet != null) {
                        final ObservableField<String> textValue = fieldStateFirstNameGet.text;
                        if (textValue != null) {
                            textValue.set(secondFieldTextValue);
                        }
                    }
                }
            }
        };
        this.thirdFieldWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // thirdInput writes into lastName.text, the field shown in thirdInput.
                String thirdFieldTextValue = TextViewBindingAdapter.getTextString(FragmentEmergencyContactDetailsUi8BindingImpl.this.thirdInput);
                ContactFormViewModel detailsViewModelJavaLangObjectNullCheck = FragmentEmergencyContactDetailsUi8BindingImpl.this.detailsViewModel;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    final FieldState fieldStateLastNameGet = detailsViewModelJavaLangObjectNullCheck.lastName;
                    if (fieldStateLastNameGet != null) {
                        final ObservableField<String> textValue = fieldStateLastNameGet.text;
                        if (textValue != null) {
                            textValue.set(thirdFieldTextValue);
                        }
                    }
                }
            }
        };
        this.fourthFieldWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // fourthInput writes into phone.text, the field shown in fourthInput.
                String fourthFieldTextValue = TextViewBindingAdapter.getTextString(FragmentEmergencyContactDetailsUi8BindingImpl.this.fourthInput);
                ContactFormViewModel detailsViewModelJavaLangObjectNullCheck = FragmentEmergencyContactDetailsUi8BindingImpl.this.detailsViewModel;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    final FieldState fieldStatePhoneGet = detailsViewModelJavaLangObjectNullCheck.phone;
                    if (fieldStatePhoneGet != null) {
                        final ObservableField<String> textValue = fieldStatePhoneGet.text;
                        if (textValue != null) {
                            textValue.set(fourthFieldTextValue);
                        }
                    }
                }
            }
        };
        // -1L sets every bit; invalidateAll at the end of this constructor then replaces the mask
        // with 0x1000.
        this.mDirtyFlags = -1L;
        // Each located view has its tag reset to null once it has been mapped.
        this.nameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        this.bottomButton = (BottomButtonBinding) bindings[12];
        // Registers the include as a child of this binding.
        setContainedBinding(this.bottomButton);
        this.firstLabel = (TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.firstInput = (TextInputEditText) bindings[10];
        this.firstInput.setTag(null);
        this.secondLabel = (TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.secondInput = (TextInputEditText) bindings[4];
        this.secondInput.setTag(null);
        this.thirdInput = (TextInputEditText) bindings[6];
        this.thirdInput.setTag(null);
        this.fourthInput = (TextInputEditText) bindings[8];
        this.fourthInput.setTag(null);
        this.passcodeLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.notesLayout.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(view);
        this.clickListener = new ClickBinding(this, 1);
        // Schedules the first full pass; the views show no model data until executeBindings runs
        // with bit 0x1000 set.
        this.invalidateAll();
    }

    /**
     * Slot 3 (firstName.text) changed: marks 0x8 so the next pass refreshes secondInput. Only
     * fieldId 0, a change of the whole ObservableField, counts; any other id returns false, and
     * only a true result makes the base class schedule a rebind.
     */
    private boolean onThirdTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (contentVisible): marks 0x2, which enables or disables all four inputs together.
     */
    private boolean onEnabledChanged(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (lastName.error): marks 0x10, refreshing the error shown on phoneLayout.
     */
    private boolean onFourthTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 (lastName.text): marks 0x80, refreshing the text of thirdInput.
     */
    private boolean onSixthTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 (passcode.error): marks 0x100 for the error on passcodeLayout.
     */
    private boolean onSeventhTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 (passcode.text): marks 0x200 for the text of firstInput.
     */
    private boolean onEighthTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (phone.error): marks 0x4 for the error on notesLayout.
     */
    private boolean onSecondTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (phone.text): marks 0x20 for the text of fourthInput.
     */
    private boolean onFifthTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 (descriptionVisible): marks 0x40, showing or hiding both labels.
     */
    private boolean onVisibleChanged(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (firstName.error): marks 0x1 for the error on nameLayout.
     */
    private boolean onFirstTextChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Pushes observable values into the views for the dirty bits only; each value goes through a
     * read step and a later write step, both guarded by the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask in one locked step, so bits set by another thread while the
        // views are being updated stay in place for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local; with a null view model every value below comes out null or
        // false, which clears texts and errors, hides the labels and disables the inputs.
        final ContactFormViewModel detailsViewModelJavaLangObjectNullCheck = this.detailsViewModel;
        boolean enabled;
        String lastNameText;
        String passcodeText;
        String phoneError;
        String passcodeError;
        FormViewModel saveAction;
        String firstNameError;
        String phoneText;
        String lastNameError;
        String firstNameText;
        boolean labelsVisible;
        // 0x1BFF covers slots 0 to 9 plus 0x800 and 0x1000 but not 0x400, so a new presenter alone
        // recomputes nothing; the presenter is read only when contentFrame is clicked.
        if ((0x1BFFL & dirtyFlags) != 0L) {
            // Each block tests its own bit plus 0x1800, so a new view model or a full invalidation
            // re-reads every value. For example, after only contentVisible changes, 0x2 & 0x1802
            // is non-zero and every other block falls through to its null or false default.
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableBoolean contentVisible;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    contentVisible = detailsViewModelJavaLangObjectNullCheck.contentVisible;
                } else {
                    contentVisible = null;
                }
                // Points slot 1 at the current contentVisible; after a view-model change the
                // previous observable is no longer watched and the new one is.
                updateRegistration(1, contentVisible);
                if (contentVisible != null) {
                    enabled = contentVisible.get();
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            // 0x1890 = 0x1000 | 0x800 | 0x80 | 0x10: the lastName state is fetched when either its
            // text (slot 7) or its error (slot 4) may have changed, and the inner tests pick which
            // of the two to re-read.
            if ((dirtyFlags & 0x1890L) != 0L) {
                FieldState lastName;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    lastName = detailsViewModelJavaLangObjectNullCheck.lastName;
                } else {
                    lastName = null;
                }
                if ((dirtyFlags & 0x1810L) != 0L) {
                    ObservableField<String> error;
                    if (lastName != null) {
                        error = lastName.error;
                    } else {
                        error = null;
                    }
                    // Slot 4 watches lastName.error, whose value is shown on phoneLayout further
                    // down.
                    updateRegistration(4, error);
                    if (error != null) {
                        lastNameError = error.get();
                    } else {
                        lastNameError = null;
                    }
                } else {
                    lastNameError = null;
                }
                if ((dirtyFlags & 0x1880L) != 0L) {
                    ObservableField<String> text;
                    if (lastName != null) {
                        text = lastName.text;
                    } else {
                        text = null;
                    }
                    // Slot 7 watches lastName.text, shown in thirdInput.
                    updateRegistration(7, text);
                    if (text != null) {
                        lastNameText = text.get();
                    } else {
                        lastNameText = null;
                    }
                } else {
                    lastNameText = null;
                }
            } else {
                lastNameText = null;
                lastNameError = null;
            }
            // 0x1809 covers firstName.error (0x1) and firstName.text (0x8).
            if ((0x1809L & dirtyFlags) != 0L) {
                FieldState firstName;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    firstName = detailsViewModelJavaLangObjectNullCheck.firstName;
                } else {
                    firstName = null;
                }
                if ((dirtyFlags & 0x1801L) != 0L) {
                    ObservableField<String> error;
                    if (firstName != null) {
                        error = firstName.error;
                    } else {
                        error = null;
                    }
                    // Slot 0 watches firstName.error, shown on nameLayout.
                    updateRegistration(0, error);
                    if (error != null) {
                        firstNameError = error.get();
                    } else {
                        firstNameError = null;
                    }
                } else {
                    firstNameError = null;
                }
                if ((dirtyFlags & 0x1808L) != 0L) {
                    ObservableField<String> text;
                    if (firstName != null) {
                        text = firstName.text;
                    } else {
                        text = null;
                    }
                    // Slot 3 watches firstName.text, shown in secondInput and written back by
                    // secondFieldWatcher.
                    updateRegistration(3, text);
                    if (text != null) {
                        firstNameText = text.get();
                    } else {
                        firstNameText = null;
                    }
                } else {
                    firstNameText = null;
                }
            } else {
                firstNameText = null;
                firstNameError = null;
            }
            // 0x1824 covers phone.error (0x4), which goes to notesLayout, and phone.text (0x20),
            // which goes to fourthInput.
            if ((dirtyFlags & 0x1824L) != 0L) {
                FieldState phone;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    phone = detailsViewModelJavaLangObjectNullCheck.phone;
                } else {
                    phone = null;
                }
                if ((dirtyFlags & 0x1804L) != 0L) {
                    ObservableField<String> error;
                    if (phone != null) {
                        error = phone.error;
                    } else {
                        error = null;
                    }
                    updateRegistration(2, error);
                    if (error != null) {
                        phoneError = error.get();
                    } else {
                        phoneError = null;
                    }
                } else {
                    phoneError = null;
                }
                if ((dirtyFlags & 0x1820L) != 0L) {
                    ObservableField<String> text;
                    if (phone != null) {
                        text = phone.text;
                    } else {
                        text = null;
                    }
                    updateRegistration(5, text);
                    if (text != null) {
                        phoneText = text.get();
                    } else {
                        phoneText = null;
                    }
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
                phoneError = null;
            }
            // descriptionVisible drives both labels; a missing observable counts as hidden.
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableBoolean visible;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    visible = detailsViewModelJavaLangObjectNullCheck.descriptionVisible;
                } else {
                    visible = null;
                }
                updateRegistration(6, visible);
                if (visible != null) {
                    labelsVisible = visible.get();
                } else {
                    labelsVisible = false;
                }
            } else {
                labelsVisible = false;
            }
            // saveAction has no registration slot, so it is read only on a new view model or a
            // full pass; a later reassignment of that field is not noticed until one of those
            // happens.
            if ((dirtyFlags & 0x1800L) != 0L && detailsViewModelJavaLangObjectNullCheck != null) {
                saveAction = detailsViewModelJavaLangObjectNullCheck.saveAction;
            } else {
                saveAction = null;
            }
            // 0x1B00 = 0x1000 | 0x800 | 0x200 | 0x100: passcode text (slot 9) and error (slot 8).
            if ((dirtyFlags & 0x1B00L) != 0L) {
                FieldState passcode;
                if (detailsViewModelJavaLangObjectNullCheck != null) {
                    passcode = detailsViewModelJavaLangObjectNullCheck.passcode;
                } else {
                    passcode = null;
                }
                if ((dirtyFlags & 0x1900L) != 0L) {
                    ObservableField<String> error;
                    if (passcode != null) {
                        error = passcode.error;
                    } else {
                        error = null;
                    }
                    updateRegistration(8, error);
                    if (error != null) {
                        passcodeError = error.get();
                    } else {
                        passcodeError = null;
                    }
                } else {
                    passcodeError = null;
                }
                if ((dirtyFlags & 0x1A00L) != 0L) {
                    ObservableField<String> text;
                    if (passcode != null) {
                        text = passcode.text;
                    } else {
                        text = null;
                    }
                    updateRegistration(9, text);
                    if (text != null) {
                        passcodeText = text.get();
                    } else {
                        passcodeText = null;
                    }
                } else {
                    passcodeText = null;
                }
            } else {
                passcodeText = null;
                passcodeError = null;
            }
        } else {
            // Nothing that affects values is dirty, as when only 0x400 is set after setPresenter;
            // every masked write below is then skipped and only the included binding is run.
            passcodeText = null;
            enabled = false;
            lastNameText = null;
            labelsVisible = false;
            firstNameText = null;
            lastNameError = null;
            phoneText = null;
            firstNameError = null;
            saveAction = null;
            passcodeError = null;
            phoneError = null;
        }
        // Each write uses the same mask that produced its value, so the null or false defaults of
        // skipped blocks never reach a view.
        if ((dirtyFlags & 0x1801L) != 0L) {
            ViewBindingAdapters.setErrorText(this.nameLayout, firstNameError);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            ViewBindingAdapters.setErrorText(this.phoneLayout, lastNameError);
        }
        // A null view model hands a null model to the bottom button.
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.bottomButton.setModel(saveAction);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.firstLabel, labelsVisible);
            ViewBindingAdapters.setVisibleIf(this.secondLabel, labelsVisible);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // contentVisible gates all four inputs together.
            this.firstInput.setEnabled(enabled);
            this.secondInput.setEnabled(enabled);
            this.thirdInput.setEnabled(enabled);
            this.fourthInput.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x1A00L) != 0L) {
            // firstInput shows passcode.text, the field that firstFieldWatcher writes to.
            TextViewBindingAdapter.setText(this.firstInput, passcodeText);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Watchers are attached only on a full pass; setViewModel does not reattach them, but
            // since each watcher reads detailsViewModel when it fires, it always writes to the
            // current view model.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthFieldWatcher);
            // Clicks on contentFrame reach onViewClicked through clickListener.
            this.contentFrame.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, firstNameText);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, lastNameText);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, phoneText);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            ViewBindingAdapters.setErrorText(this.passcodeLayout, passcodeError);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            ViewBindingAdapters.setErrorText(this.notesLayout, phoneError);
        }
        // Runs the included binding's pending updates at the end of every pass, after its model
        // may have been replaced above.
        ViewDataBinding.executeBindingsOn(this.bottomButton);
    }

    /**
     * True while this mask has any bit set or while the included binding still has pending work;
     * the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.bottomButton.hasPendingBindings();
    }

    /**
     * Replaces rather than ORs the mask with 0x1000, a bit that every test in executeBindings
     * includes, then invalidates the included binding and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096L;
        }
        this.bottomButton.invalidateAll();
        this.requestRebind();
    }

    /**
     * Receives the slot id given to updateRegistration and dispatches to the handler that sets
     * that slot's bit; the cast matches the observable type stored in that slot. Unknown slots
     * return false.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 9: {
                return this.onEighthTextChanged((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return this.onSeventhTextChanged((ObservableField<String>) object, fieldId);
            }
            case 7: {
                return this.onSixthTextChanged((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return this.onVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return this.onFifthTextChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return this.onFourthTextChanged((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return this.onThirdTextChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onSecondTextChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onEnabledChanged((ObservableBoolean) object, fieldId);
            }
            case 0: {
                return this.onFirstTextChanged((ObservableField<String>) object, fieldId);
            }
        }
    }

    /**
     * sourceId and view are not consulted since there is one click source; with no presenter set
     * the click does nothing.
     */
    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        final ContactDetailsActions detailsPresenter = this.detailsPresenter;
        if (detailsPresenter != null) {
            detailsPresenter.onPasscodeHelpRequested();
        }
    }

    /**
     * Passes the owner on so that the included binding uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts variable id 20 as the presenter and BR.viewModel as the view model; any other id
     * returns false to tell the caller it was not handled. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (20 == variableId) {
            this.setPresenter((ContactDetailsActions) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            this.setViewModel((ContactFormViewModel) variable);
        }
        return true;
    }

    /**
     * Marks 0x400, notifies property 20 and requests a rebind; executeBindings reads no value for
     * that bit, since the presenter is looked up at click time.
     */
    @Override
    public void setPresenter(final ContactDetailsActions detailsPresenter) {
        this.detailsPresenter = detailsPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Marks 0x800, which every value block tests, so the next pass re-reads all fields of the new
     * view model and moves each registration slot onto its observables.
     */
    @Override
    public void setViewModel(final ContactFormViewModel detailsViewModel) {
        this.detailsViewModel = detailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // 13 binding slots; only the root (index 0) has an include, ui8_register_bottom_button,
        // mapped to index 12, which the constructor casts to BottomButtonBinding.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] { "ui8_register_bottom_button" }, new int[] { 12 }, new int[] { R.layout.ui8_register_bottom_button });
        // No extra views are located by id.
        sViewsWithIds = null;
    }
}
