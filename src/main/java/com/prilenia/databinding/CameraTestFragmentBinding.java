/*
 * Binds a camera test form to a TestCameraViewModel and a TestCameraActions navigator. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the view-model paths whose bits are set,
 * re-registers on their observables and writes the matching views. Three text watchers carry edits
 * back into the view model, while clicks and the password IME action go through indexed callbacks
 * into onViewClicked or run, which forward to the navigator. An included header binding receives
 * the room picker and shares this binding's execution, invalidation and lifecycle owner.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.inclusion.step.item.StepViewModel;
import com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraActions;
import com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.manual.FieldState;

public class CameraTestFragmentBinding extends CameraTestBinding implements ClickBinding.ClickCallback, IndexedRunnable.IndexCallback {

    /**
     * Lookup tables handed to mapBindings so it can fill the 19-slot bindings array that both
     * constructors index into.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The layout included inside statusContainer (slot 14) gets its own binding object in slot
        // 17, and the snapshot view, found by id rather than by tag, lands in slot 18.
        sIncludes.setIncludes(14, new String[] {"item_add_device_item_detected_device_details"}, new int[] {17}, new int[] {com.lordemex.android.R.layout.item_add_device_item_detected_device_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.snapshot, 18);
    }

    /**
     * Two-way path from ssidEditText back into the view model: each text change is written into
     * viewModel.cameraIpModel.text, and the edit is dropped when the view model, cameraIpModel or
     * its text field is null. The write notifies local id 11, which sets bit 0x800, so the next
     * pass calls setText on the same view with the same text.
     */
    private InverseBindingListener ssidWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ssidEditText);
            TestCameraViewModel viewModel = CameraTestFragmentBinding.this.mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelCameraIpModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                FieldState viewModelCameraIpModel = viewModel.cameraIpModel;

                viewModelCameraIpModelJavaLangObjectNull = (viewModelCameraIpModel) != (null);
                if (viewModelCameraIpModelJavaLangObjectNull) {

                    ObservableField<String> viewModelCameraIpModelText = viewModelCameraIpModel.text;

                    boolean viewModelCameraIpModelTextJavaLangObjectNull = false;

                    viewModelCameraIpModelTextJavaLangObjectNull = (viewModelCameraIpModelText) != (null);
                    if (viewModelCameraIpModelTextJavaLangObjectNull) {

                        viewModelCameraIpModelText.set((callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for usernameEditText: the text goes into usernameModel.text, registered as
     * local id 2, so the write comes back as bit 0x4.
     */
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEditText);
            TestCameraViewModel viewModel = CameraTestFragmentBinding.this.mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelUsernameModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                FieldState viewModelUsernameModel = viewModel.usernameModel;

                viewModelUsernameModelJavaLangObjectNull = (viewModelUsernameModel) != (null);
                if (viewModelUsernameModelJavaLangObjectNull) {

                    ObservableField<String> viewModelUsernameModelText = viewModelUsernameModel.text;

                    boolean viewModelUsernameModelTextJavaLangObjectNull = false;

                    viewModelUsernameModelTextJavaLangObjectNull = (viewModelUsernameModelText) != (null);
                    if (viewModelUsernameModelTextJavaLangObjectNull) {

                        viewModelUsernameModelText.set((callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for passwordEditText: the text goes into passwordModel.text, registered as
     * local id 10, so the write comes back as bit 0x400.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            TestCameraViewModel viewModel = CameraTestFragmentBinding.this.mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPasswordModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                FieldState viewModelPasswordModel = viewModel.passwordModel;

                viewModelPasswordModelJavaLangObjectNull = (viewModelPasswordModel) != (null);
                if (viewModelPasswordModelJavaLangObjectNull) {

                    ObservableField<String> viewModelPasswordModelText = viewModelPasswordModel.text;

                    boolean viewModelPasswordModelTextJavaLangObjectNull = false;

                    viewModelPasswordModelTextJavaLangObjectNull = (viewModelPasswordModelText) != (null);
                    if (viewModelPasswordModelTextJavaLangObjectNull) {

                        viewModelPasswordModelText.set((callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Pending-work bits, read and written only inside synchronized(this). Bits 0x1 to 0x800 belong
     * to local observable ids 0 to 11 (bit = 1 << id), 0x1000 marks a new navigator, 0x2000 a new
     * view model and 0x4000 a full invalidate. The -1 start value is replaced with 0x4000 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollContainer;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each listener field is built once in the constructor with an index and is attached to its
     * view only in a pass that has the invalidate bit 0x4000 set.
     */
    private final View.OnClickListener mCallback36;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final LinearLayout formContainer;
    @NonNull
    private final Button nextButton;
    private final View.OnClickListener mCallback43;
    @NonNull
    private final LinearLayout statusContainer;
    @NonNull
    private final Button retryButton;
    private final View.OnClickListener mCallback38;
    @NonNull
    private final Button cancelButton;
    private final View.OnClickListener mCallback40;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextInputEditText ssidEditText;
    @NonNull
    private final ImageView snapshotImage;
    private final View.OnClickListener mCallback42;
    @NonNull
    private final TextInputEditText usernameEditText;
    @NonNull
    private final TextInputEditText passwordEditText;
    /**
     * Callback for the password field's IME done action; it is dispatched through run rather than
     * onViewClicked.
     */
    private final rx.functions.Action0 mCallback41;

    /**
     * Maps the inflated view tree into a 19-slot array using the include and id tables, then hands
     * that array to the private constructor.
     */
    public CameraTestFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CameraTestFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable ids, 0 to 11, that onFieldChange and
        // updateRegistration use. The base class receives the three input layouts, the included
        // header binding and the snapshot view from fixed slots.
        super(bindingComponent, root, 12
                , (TextInputLayoutWithError) bindings[3]
                , (TextInputLayoutWithError) bindings[8]
                , (TextInputLayoutWithError) bindings[6]
                , (ItemAddDeviceItemDetectedDeviceDetailsBinding) bindings[17]
                , (ImageView) bindings[18]
                );
        // Clearing each mapped view's tag removes the binding markers the layout used to locate
        // it.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        // Registers the included header as a child of this binding.
        setContainedBinding(this.includedHeader);
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.progressContainer = (FrameLayout) bindings[10];
        this.progressContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.formContainer = (LinearLayout) bindings[12];
        this.formContainer.setTag(null);
        this.nextButton = (Button) bindings[13];
        this.nextButton.setTag(null);
        this.statusContainer = (LinearLayout) bindings[14];
        this.statusContainer.setTag(null);
        this.retryButton = (Button) bindings[15];
        this.retryButton.setTag(null);
        this.cancelButton = (Button) bindings[16];
        this.cancelButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.ssidEditText = (TextInputEditText) bindings[4];
        this.ssidEditText.setTag(null);
        this.snapshotImage = (ImageView) bindings[5];
        this.snapshotImage.setTag(null);
        this.usernameEditText = (TextInputEditText) bindings[7];
        this.usernameEditText.setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[9];
        this.passwordEditText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback36 = new ClickBinding(this, 2);
        // These indexes, together with the one assigned just above, are the values onViewClicked
        // switches on: 1 finish, 2 retry, 4 test, 5 save, 6 continue. Index 3 belongs to the
        // IndexedRunnable, whose run method ignores its argument.
        mCallback43 = new ClickBinding(this, 5);
        mCallback41 = new IndexedRunnable(this, 3);
        mCallback40 = new ClickBinding(this, 6);
        mCallback42 = new ClickBinding(this, 4);
        mCallback38 = new ClickBinding(this, 1);
        // Must come after every listener field is assigned, because it sets 0x4000 and the first
        // executeBindings pass then attaches these listeners and binds every view.
        invalidateAll();
    }
    /**
     * Runs when an observable registered under a local id changes, and dispatches by id to a
     * handler that sets bit 1 << id and returns true so a rebind follows. Ids: 0 loadingVisible, 1
     * passwordModel.error, 2 usernameModel.text, 3 visible, 4 included header, 5 errorVisible, 6
     * cameraIpModel.error, 7 connecting, 8 usernameModel.error, 9 cameraNameValue, 10
     * passwordModel.text, 11 cameraIpModel.text. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFlagZero((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmFieldOne((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmFieldTwo((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmFlagThree((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIncludedLayout((ItemAddDeviceItemDetectedDeviceDetailsBinding) object, fieldId);
            case 5 :
                return onChangeVmFlagFive((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmFieldSix((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVmFlagSeven((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmFieldEight((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeVmFieldNine((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeVmFieldTen((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeVmFieldThree((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFlagZero(ObservableBoolean VmFlag, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableBoolean and ObservableField
        // send from set. Any other property id returns false and leaves the flags untouched; the
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFieldOne(ObservableField<String> VmField, int fieldId) {
        // Local id 1, passwordModel.error, marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFieldTwo(ObservableField<String> VmField, int fieldId) {
        // Local id 2, usernameModel.text, marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagThree(ObservableBoolean VmFlag, int fieldId) {
        // Local id 3, visible, marks bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies outside the 0x6fef read mask, so this change alone reads nothing from the view
     * model; the header is still executed at the end of every pass.
     */
    private boolean onChangeIncludedLayout(ItemAddDeviceItemDetectedDeviceDetailsBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagFive(ObservableBoolean VmFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFieldSix(ObservableField<String> VmField, int fieldId) {
        // Local id 6, cameraIpModel.error, marks bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagSeven(ObservableBoolean VmFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFieldEight(ObservableField<String> VmField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFieldNine(ObservableField<String> VmField, int fieldId) {
        // Local id 9, cameraNameValue, marks bit 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFieldTen(ObservableField<String> VmField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFieldThree(ObservableField<String> VmField, int fieldId) {
        // Local id 11, cameraIpModel.text, marks bit 0x800.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits for the next one. Each path is read, and its observable re-registered,
        // only when its own bit, 0x2000 or 0x4000 is set, so every mask is 0x6000 plus that bit.
        // Each view is written under the same mask its value was read with, so an unread default
        // never reaches a view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TestCameraViewModel viewModel = mViewModel;
        boolean viewModelLoadingVisibleGet;
        boolean viewModelVisibleGet;
        StepViewModel viewModelRoomPicker;
        boolean viewModelErrorVisibleGet;
        int progressContainerColor;
        String viewModelCameraNameValue;
        String viewModelCameraIpModelError;
        String viewModelCameraIpModelText;
        String viewModelUsernameModelText;
        String viewModelUsernameModelError;
        String viewModelPasswordModelError;
        boolean viewModelConnectingGet;
        String viewModelPasswordModelText;

        // 0x6fef covers every observable bit except 0x10, plus 0x2000 and 0x4000. A pass triggered
        // only by 0x10 or 0x1000 skips all reads and writes and just executes the header.
        if ((dirtyFlags & 0x6fefL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                // read viewModel.loadingVisible
                ObservableBoolean viewModelLoadingVisible;
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.loadingVisible;
                } else {
                    viewModelLoadingVisible = null;
                }
                // updateRegistration moves the listener for local id 0 onto the current
                // observable, or drops it when the value is null, so later sets on loadingVisible
                // reach onFieldChange.
                updateRegistration(0, viewModelLoadingVisible);
                if (viewModelLoadingVisible != null) {
                    viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                } else {
                    viewModelLoadingVisibleGet = false;
                }
            } else {
                viewModelLoadingVisibleGet = false;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                // read viewModel.visible
                ObservableBoolean viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.visible;
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(3, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                } else {
                    viewModelVisibleGet = false;
                }
            } else {
                viewModelVisibleGet = false;
            }
            // read viewModel.roomPicker
            viewModelRoomPicker = (dirtyFlags & 0x6000L) != 0 && viewModel != null ? viewModel.roomPicker : null;
            // Example: with bit 0x20 set and errorVisible true, the red color resource is resolved
            // through progressContainer; with false, client_color is used. A null view model or
            // observable counts as false.
            long errorVisibleDirtyFlags = dirtyFlags & 0x6020L;
            if (errorVisibleDirtyFlags != 0) {
                // read viewModel.errorVisible
                ObservableBoolean viewModelErrorVisible;
                if (viewModel != null) {
                    viewModelErrorVisible = viewModel.errorVisible;
                } else {
                    viewModelErrorVisible = null;
                }
                updateRegistration(5, viewModelErrorVisible);
                if (viewModelErrorVisible != null) {
                    viewModelErrorVisibleGet = viewModelErrorVisible.get();
                } else {
                    viewModelErrorVisibleGet = false;
                }
                if (errorVisibleDirtyFlags != 0) {
                    dirtyFlags |= viewModelErrorVisibleGet ? 65536L : 32768L;
                }
                // read viewModel.errorVisible.get() ? @color/ui8_red_color : @color/client_color
                progressContainerColor = ViewDataBinding.getColorFromResource(progressContainer,
                        viewModelErrorVisibleGet ? com.lordemex.android.R.color.ui8_red_color : com.lordemex.android.R.color.client_color);
            } else {
                viewModelErrorVisibleGet = false;
                progressContainerColor = 0;
            }
            // passwordModel is fetched once when either of its children is dirty (0x2 error, 0x400
            // text), and each child is then read under its own mask, so a text change does not
            // re-read the error.
            if ((dirtyFlags & 0x6402L) != 0) {
                // read viewModel.passwordModel
                FieldState viewModelPasswordModel;
                if (viewModel != null) {
                    viewModelPasswordModel = viewModel.passwordModel;
                } else {
                    viewModelPasswordModel = null;
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                    // read viewModel.passwordModel.error
                    ObservableField<String> viewModelPasswordModelErrorField;
                    if (viewModelPasswordModel != null) {
                        viewModelPasswordModelErrorField = viewModelPasswordModel.error;
                    } else {
                        viewModelPasswordModelErrorField = null;
                    }
                    updateRegistration(1, viewModelPasswordModelErrorField);
                    if (viewModelPasswordModelErrorField != null) {
                        viewModelPasswordModelError = viewModelPasswordModelErrorField.get();
                    } else {
                        viewModelPasswordModelError = null;
                    }
                } else {
                    viewModelPasswordModelError = null;
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    // read viewModel.passwordModel.text
                    ObservableField<String> viewModelPasswordModelTextField;
                    if (viewModelPasswordModel != null) {
                        viewModelPasswordModelTextField = viewModelPasswordModel.text;
                    } else {
                        viewModelPasswordModelTextField = null;
                    }
                    updateRegistration(10, viewModelPasswordModelTextField);
                    if (viewModelPasswordModelTextField != null) {
                        viewModelPasswordModelText = viewModelPasswordModelTextField.get();
                    } else {
                        viewModelPasswordModelText = null;
                    }
                } else {
                    viewModelPasswordModelText = null;
                }
            } else {
                viewModelPasswordModelError = null;
                viewModelPasswordModelText = null;
            }
            // connecting is read for statusContainer's visibility under bit 0x80.
            if ((dirtyFlags & 0x6080L) != 0) {
                // read viewModel.connecting
                ObservableBoolean viewModelConnecting;
                if (viewModel != null) {
                    viewModelConnecting = viewModel.connecting;
                } else {
                    viewModelConnecting = null;
                }
                updateRegistration(7, viewModelConnecting);
                if (viewModelConnecting != null) {
                    viewModelConnectingGet = viewModelConnecting.get();
                } else {
                    viewModelConnectingGet = false;
                }
            } else {
                viewModelConnectingGet = false;
            }
            // usernameModel is fetched when its text (0x4) or error (0x100) is dirty, and each
            // child is then read separately under its own mask.
            if ((dirtyFlags & 0x6104L) != 0) {
                // read viewModel.usernameModel
                FieldState viewModelUsernameModel;
                if (viewModel != null) {
                    viewModelUsernameModel = viewModel.usernameModel;
                } else {
                    viewModelUsernameModel = null;
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                    // read viewModel.usernameModel.text
                    ObservableField<String> viewModelUsernameModelTextField;
                    if (viewModelUsernameModel != null) {
                        viewModelUsernameModelTextField = viewModelUsernameModel.text;
                    } else {
                        viewModelUsernameModelTextField = null;
                    }
                    updateRegistration(2, viewModelUsernameModelTextField);
                    if (viewModelUsernameModelTextField != null) {
                        viewModelUsernameModelText = viewModelUsernameModelTextField.get();
                    } else {
                        viewModelUsernameModelText = null;
                    }
                } else {
                    viewModelUsernameModelText = null;
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                    // read viewModel.usernameModel.error
                    ObservableField<String> viewModelUsernameModelErrorField;
                    if (viewModelUsernameModel != null) {
                        viewModelUsernameModelErrorField = viewModelUsernameModel.error;
                    } else {
                        viewModelUsernameModelErrorField = null;
                    }
                    updateRegistration(8, viewModelUsernameModelErrorField);
                    if (viewModelUsernameModelErrorField != null) {
                        viewModelUsernameModelError = viewModelUsernameModelErrorField.get();
                    } else {
                        viewModelUsernameModelError = null;
                    }
                } else {
                    viewModelUsernameModelError = null;
                }
            } else {
                viewModelUsernameModelError = null;
                viewModelUsernameModelText = null;
            }
            // cameraNameValue feeds titleText under bit 0x200.
            if ((dirtyFlags & 0x6200L) != 0) {
                // read viewModel.cameraNameValue
                ObservableField<String> viewModelCameraNameValueField;
                if (viewModel != null) {
                    viewModelCameraNameValueField = viewModel.cameraNameValue;
                } else {
                    viewModelCameraNameValueField = null;
                }
                updateRegistration(9, viewModelCameraNameValueField);
                if (viewModelCameraNameValueField != null) {
                    viewModelCameraNameValue = viewModelCameraNameValueField.get();
                } else {
                    viewModelCameraNameValue = null;
                }
            } else {
                viewModelCameraNameValue = null;
            }
            // cameraIpModel is fetched when its error (0x40) or text (0x800) is dirty; the text
            // later fills ssidEditText.
            if ((dirtyFlags & 0x6840L) != 0) {
                // read viewModel.cameraIpModel
                FieldState viewModelCameraIpModel;
                if (viewModel != null) {
                    viewModelCameraIpModel = viewModel.cameraIpModel;
                } else {
                    viewModelCameraIpModel = null;
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                    // read viewModel.cameraIpModel.error
                    ObservableField<String> viewModelCameraIpModelErrorField;
                    if (viewModelCameraIpModel != null) {
                        viewModelCameraIpModelErrorField = viewModelCameraIpModel.error;
                    } else {
                        viewModelCameraIpModelErrorField = null;
                    }
                    updateRegistration(6, viewModelCameraIpModelErrorField);
                    if (viewModelCameraIpModelErrorField != null) {
                        viewModelCameraIpModelError = viewModelCameraIpModelErrorField.get();
                    } else {
                        viewModelCameraIpModelError = null;
                    }
                } else {
                    viewModelCameraIpModelError = null;
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                    // read viewModel.cameraIpModel.text
                    ObservableField<String> viewModelCameraIpModelTextField;
                    if (viewModelCameraIpModel != null) {
                        viewModelCameraIpModelTextField = viewModelCameraIpModel.text;
                    } else {
                        viewModelCameraIpModelTextField = null;
                    }
                    updateRegistration(11, viewModelCameraIpModelTextField);
                    if (viewModelCameraIpModelTextField != null) {
                        viewModelCameraIpModelText = viewModelCameraIpModelTextField.get();
                    } else {
                        viewModelCameraIpModelText = null;
                    }
                } else {
                    viewModelCameraIpModelText = null;
                }
            } else {
                viewModelCameraIpModelText = null;
                viewModelCameraIpModelError = null;
            }
        } else {
            // Nothing readable is dirty, so every value takes its default, and every write below
            // is skipped because each write mask lies inside 0x6fef.
            viewModelCameraIpModelText = null;
            viewModelCameraNameValue = null;
            viewModelCameraIpModelError = null;
            viewModelLoadingVisibleGet = false;
            viewModelVisibleGet = false;
            viewModelRoomPicker = null;
            viewModelErrorVisibleGet = false;
            viewModelConnectingGet = false;
            viewModelPasswordModelError = null;
            viewModelPasswordModelText = null;
            viewModelUsernameModelError = null;
            progressContainerColor = 0;
            viewModelUsernameModelText = null;
        }

        // Error text for the three input layouts: firstInput takes the camera IP error,
        // secondInput the password error and thirdInput the username error.
        if ((dirtyFlags & 0x6040L) != 0) {
            ViewBindingAdapters.setErrorText(this.firstInput, viewModelCameraIpModelError);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewBindingAdapters.setErrorText(this.secondInput, viewModelPasswordModelError);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewBindingAdapters.setErrorText(this.thirdInput, viewModelUsernameModelError);
        }
        // Hands the room picker to the header; with a null view model the header gets null.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.includedHeader.setViewModel(viewModelRoomPicker);
        }
        // Listener and watcher attachment runs only on invalidate, which the constructor triggers
        // once. The before-change and on-change hooks are passed as null, so only the inverse
        // watchers run.
        if ((dirtyFlags & 0x4000L) != 0) {
            // Through onViewClicked, rootLayout (index 1) calls finish, nextButton (4) test,
            // retryButton (5) save, cancelButton (6) continue and snapshotImage (2) retry.
            this.rootLayout.setOnClickListener(mCallback38);
            this.nextButton.setOnClickListener(mCallback42);
            this.retryButton.setOnClickListener(mCallback43);
            this.cancelButton.setOnClickListener(mCallback40);
            TextViewBindingAdapter.setTextWatcher(this.ssidEditText, null, null, null, ssidWatcher);
            this.snapshotImage.setOnClickListener(mCallback36);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, usernameWatcher);
            // The IME done action on the password field reaches run and calls onTestClicked, the
            // same action nextButton triggers.
            ViewBindingAdapters.setOnImeDone(this.passwordEditText, mCallback41);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordWatcher);
        }
        // Error visibility sets both the progress container's background color and formContainer's
        // visibility.
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindingAdapter.setBackground(this.progressContainer, Converters.convertColorToDrawable(progressContainerColor));
            ViewBindingAdapters.setVisibleIf(this.formContainer, viewModelErrorVisibleGet);
        }
        // visible drives progressContainer, loadingVisible drives progressBar, and connecting
        // (below) drives statusContainer.
        if ((dirtyFlags & 0x6008L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressContainer, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressBar, viewModelLoadingVisibleGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.statusContainer, viewModelConnectingGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCameraNameValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // ssidEditText shows cameraIpModel.text, the same field ssidWatcher writes to.
            // TextViewBindingAdapter.setText ignores text equal to what the view already shows,
            // which ends the watcher-to-rebind round trip.
            TextViewBindingAdapter.setText(this.ssidEditText, viewModelCameraIpModelText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.usernameEditText, viewModelUsernameModelText);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordModelText);
        }
        // Runs the header's pending bindings on every pass, even when none of this binding's bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.includedHeader);

    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int playerCount, View callbackArg_0) {
        // localize variables for thread safety
        // navigator
        TestCameraActions navigator = mNavigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;

        // Cases 1, 2, 4, 5 and 6 map to finish, retry, test, save and continue; any other index
        // does nothing, and a null navigator swallows the click. Example: retryButton's listener
        // was built with index 5, so a tap lands on case 5 and calls onSaveClicked.
        switch(playerCount) {
            case 1: {
                // navigator != null
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {

                    navigator.onFinishClicked();
                }
                break;
            }
            case 4: {
                // navigator != null
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {

                    navigator.onTestClicked();
                }
                break;
            }
            case 2: {
                // navigator != null
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {

                    navigator.onRetryClicked();
                }
                break;
            }
            case 6: {
                // navigator != null
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {

                    navigator.onContinueClicked();
                }
                break;
            }
            case 5: {
                // navigator != null
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {

                    navigator.onSaveClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void run(int playerCount) {
        // localize variables for thread safety
        // navigator
        TestCameraActions navigator = mNavigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;

        // navigator != null
        navigatorJavaLangObjectNull = (navigator) != (null);
        // Entry point for the password IME callback. The index is not inspected, so any call with
        // a navigator set triggers onTestClicked.
        if (navigatorJavaLangObjectNull) {

            navigator.onTestClicked();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included header.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has any dirty bit or the header reports its own.
        // Only the local check holds this binding's lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 sets the navigator and BR.viewModel sets the view model. Any other id
        // returns false so the caller knows the variable belongs elsewhere, and a value of the
        // wrong type for a matched id fails the cast.
        if (20 == variableId) {
            setNavigator((TestCameraActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TestCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigator(@Nullable TestCameraActions Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // Bit 0x1000 is outside every read mask, so the rebind re-reads nothing; the new
            // navigator takes effect because the click callbacks read mNavigator at click time.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(@Nullable TestCameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every read mask, so the next pass re-reads every path from the new
            // view model and moves all registrations onto its observables. A null view model binds
            // null texts and errors and false flags.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4000 is in every write mask; the
                // next pass rewrites all views and reattaches the listeners, and the header is
                // invalidated as well.
                mDirtyFlags = 0x4000L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

}
