/*
 * Binds a virtual-device edit form to an EditVirtualDeviceViewModel. It shows the view model's
 * observable title, subtitle, name, icons, command flags and loading state, and pushes typed names
 * back into the view model. Each observable's change callback, a view-model swap, or a full
 * invalidation sets bits in one shared dirty mask. executeBindings then takes a snapshot of that
 * mask, re-reads only the observables whose bits are set, and writes only the affected views. Four
 * click callbacks carry fixed ids 1–4, and onViewClicked maps each id to a view-model action,
 * reading the view model at click time.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.EditVirtualDeviceViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Acts as the ClickCallback for its own four ClickBinding listeners, so every click on a bound
 * view comes back here through onViewClicked with the id that listener was built with.
 */
public class NewVirtualDeviceBinding extends VirtualDeviceFormBinding implements ClickBinding.ClickCallback {

    /**
     * Null because the layout includes no nested binding layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 18–31 of the 32-slot bindings array for views found by id.
     * Slots 0–17 hold the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleContainer, 18);
        sViewsWithIds.put(R.id.topLL, 19);
        sViewsWithIds.put(R.id.deviceTV, 20);
        sViewsWithIds.put(R.id.separatingLine1, 21);
        sViewsWithIds.put(R.id.guideline1, 22);
        sViewsWithIds.put(R.id.switchTV, 23);
        sViewsWithIds.put(R.id.separatingLine2, 24);
        sViewsWithIds.put(R.id.guideline2, 25);
        sViewsWithIds.put(R.id.dimmersTV, 26);
        sViewsWithIds.put(R.id.separatingLine3, 27);
        sViewsWithIds.put(R.id.editCapabilitiesIV, 28);
        sViewsWithIds.put(R.id.guideline3, 29);
        sViewsWithIds.put(R.id.editCapabilitiesTV, 30);
        sViewsWithIds.put(R.id.separatingLine4, 31);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Unlike the other views, the root and footer frames are held here rather than in the
     * superclass. footerFrame's visibility follows the loading flag.
     */
    @NonNull
    private final FrameLayout footerFrame;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        // Inverse binding for deviceNameInput. After each text change it copies the edit text into
        // the view model's deviceName LiveData, which closes the two-way loop with the forward
        // binding in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDeviceName()
            String editTextAttrGet = TextViewBindingAdapter.getTextString(deviceNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDeviceName()
            androidx.lifecycle.MutableLiveData<String> viewModelDeviceName = null;
            // viewModel
            EditVirtualDeviceViewModel viewModel = NewVirtualDeviceBinding.this.viewModel;

            // If there is no view model yet, or it returns no deviceName LiveData, the typed text
            // is dropped and nothing else happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDeviceName = viewModel.getDeviceName();

                boolean viewModelDeviceNameJavaLangObjectNull = false;

                viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread; text watchers fire there. The
                    // new value also triggers onChangeDeviceName, which marks bit 0x20 dirty.
                    viewModelDeviceName.setValue(editTextAttrGet);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 through 0x1000 belong to observable slots 0–12, in the order used by
     * onFieldChange. 0x2000 means the view model was replaced, and 0x4000 means a full rebind.
     * 0x8000 and 0x10000 are only ever set on the local copy inside executeBindings. The field
     * starts with every bit set until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback passes its id (1–4) back to onViewClicked. 1 is back, 2 is delete, 3 is cancel
     * and 4 is save.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings fills a 32-entry array (slots 0–31) from the inflated root, using sViewsWithIds
     * for the id-only views; the private constructor then unpacks it.
     */
    public NewVirtualDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the casts must match the superclass constructor's parameter order exactly. A
     * swapped slot would hand the wrong view to a field, or throw ClassCastException when the
     * types differ.
     */
    private NewVirtualDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 matches the thirteen registration slots 0–12 that executeBindings and
        // onFieldChange use.
        super(bindingComponent, root, 13
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[29]
                , (android.widget.EditText) bindings[5]
                , (android.widget.Button) bindings[16]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[31]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.prilenia.base.views.BoldTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
        );
        // Clearing the tags on the bound views drops the markers that mapBindings needed to find
        // them, so the tags are free for other uses.
        this.deviceIconOne.setTag(null);
        this.deviceNameOne.setTag(null);
        this.deviceIconTwo.setTag(null);
        this.deviceNameTwo.setTag(null);
        this.deviceIconThree.setTag(null);
        this.deviceNameFour.setTag(null);
        this.deviceLayoutOne.setTag(null);
        this.deviceLayoutTwo.setTag(null);
        // Slots 0 and 17 are the only two views this class stores itself; both are FrameLayouts.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.footerFrame = (android.widget.FrameLayout) bindings[17];
        this.footerFrame.setTag(null);
        this.deviceNameInput.setTag(null);
        this.deviceSaveButton.setTag(null);
        this.deviceDividerOne.setTag(null);
        this.deviceDescription.setTag(null);
        this.deviceLayoutThree.setTag(null);
        this.deviceTitleText.setTag(null);
        this.deviceIconFive.setTag(null);
        this.deviceIconSix.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 3);
        mCallback4 = new com.prilenia.listeners.ClickBinding(this, 4);
        // Sets the full-rebind bit and schedules the first executeBindings, which fills every view
        // and wires every listener.
        invalidateAll();
    }

    /**
     * Used for click actions
     */
    @Override
    public final void onViewClicked(int variableId, View view) {
        // The id is the one given to ClickBinding in the constructor, not a BR variable id. Ids
        // outside 1–4 fall through and do nothing.
        switch (variableId) {
            // Id 1 comes from deviceIconOne. With no view model set, the click is ignored, and the
            // same holds for every case below.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onBackPressed()
                // viewModel
                EditVirtualDeviceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackPressed();
                }
                break;
            }
            // Id 2 comes from deviceIconTwo, which is only visible in edit mode.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onDeleteClicked()
                // viewModel
                EditVirtualDeviceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeleteClicked();
                }
                break;
            }
            // Id 3 comes from the deviceLayoutTwo container.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onCancelClicked()
                // viewModel
                EditVirtualDeviceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
            // Id 4 comes from deviceSaveButton. Its enabled state is computed from the
            // save-enabled and loading flags in executeBindings.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSaveClicked()
                // viewModel
                EditVirtualDeviceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty mask under the same lock the change callbacks use. Bits set
        // while this method runs therefore land in a fresh mask and cause another pass, instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so one pass uses one view model even if setViewModel runs concurrently.
        EditVirtualDeviceViewModel viewModel = this.viewModel;
        java.lang.Integer colorGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoading = null;
        java.lang.Boolean isLoadingValue = null;
        boolean hasPowerCommand = false;
        boolean hasNoPowerCommand = false;
        java.lang.String deviceName = null;
        java.lang.String nameHint = null;
        java.lang.Integer brandIcon = null;
        java.lang.Integer icon = null;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        boolean isLoadingUnboxed = false;
        boolean isSaveButtonEnabled = false;
        boolean isEditMode = false;
        boolean isSaveEnabled = false;
        boolean hasDimmerCommand = false;
        android.graphics.drawable.Drawable nameUnderline = null;

        // 0x7fff covers every observable bit plus 0x2000 and 0x4000. Each inner mask is one
        // observable's bit ORed with 0x6000, so a view-model swap or a full rebind re-reads
        // everything. For example, a name change alone (0x20) runs only the 0x6020 block.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Slot 0 is the loading flag. Its bit 0x1 is also part of the save-button mask 0x6801,
            // so a loading change re-evaluates the button as well.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        isLoading = viewModel.isLoading();
                    }
                    // Observes this LiveData in slot 0 and replaces whatever was observed there
                    // before. Passing null, when there is no view model, just drops the old
                    // observer.
                    updateLiveDataRegistration(0, isLoading);


                if (isLoading != null) {
                    // read viewModel.isLoading().getValue()
                    isLoadingValue = isLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                isLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingValue);
            }
            // NameUnderline is an ObservableField rather than LiveData, so it uses
            // updateRegistration in slot 1 and is read with get().
            if ((dirtyFlags & 0x6002L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelNameUnderline = null;

                    if (viewModel != null) {
                        // read viewModel.getNameUnderline()
                        viewModelNameUnderline = viewModel.getNameUnderline();
                    }
                    updateRegistration(1, viewModelNameUnderline);


                if (viewModelNameUnderline != null) {
                    // read viewModel.getNameUnderline().get()
                    nameUnderline = viewModelNameUnderline.get();
                }
            }
            // Slot 2 is the subtitle, shown in deviceNameOne.
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;

                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.getSubtitle().getValue()
                    subtitle = viewModelSubtitle.getValue();
                }
            }
            // Slot 3 is edit mode; a null LiveData or a null value unboxes to false, hiding
            // deviceIconTwo.
            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;

                    if (viewModel != null) {
                        // read viewModel.getIsEditMode()
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    updateLiveDataRegistration(3, viewModelIsEditMode);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsEditMode().getValue())
                isEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditMode != null ? viewModelIsEditMode.getValue() : null);
            }
            // Slot 4 is the name colour, an ObservableField of a boxed Integer; a null colour is
            // passed on as null.
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> nameColor = null;


                if (viewModel != null) {
                    // read viewModel.getNameColor()
                    nameColor = viewModel.getNameColor();
                }
                updateRegistration(4, nameColor);


                if (nameColor != null) {
                    // read viewModel.getNameColor().get()
                    colorGet = nameColor.get();
                }
            }
            // Slot 5 is the device name, which feeds three text views, including the editable
            // input.
            if ((dirtyFlags & 0x6020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;

                    if (viewModel != null) {
                        // read viewModel.getDeviceName()
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateLiveDataRegistration(5, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.getDeviceName().getValue()
                    deviceName = viewModelDeviceName.getValue();
                }
            }
            // Slot 6 is the title text.
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(6, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    title = viewModelTitle.getValue();
                }
            }
            // Slot 7 gives two opposite booleans. With no value, hasPowerCommand is false and
            // hasNoPowerCommand is true.
            if ((dirtyFlags & 0x6080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasPowerCommand = null;

                    if (viewModel != null) {
                        // read viewModel.getHasPowerCommand()
                        viewModelHasPowerCommand = viewModel.getHasPowerCommand();
                    }
                    updateLiveDataRegistration(7, viewModelHasPowerCommand);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasPowerCommand().getValue())
                hasPowerCommand = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPowerCommand != null ? viewModelHasPowerCommand.getValue() : null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!(hasPowerCommand))
                hasNoPowerCommand = androidx.databinding.ViewDataBinding.safeUnbox(!(hasPowerCommand));
            }
            // Slot 8 is the icon resource id, passed on unboxed-null-safe as an Integer.
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIcon = null;

                    if (viewModel != null) {
                        // read viewModel.getIcon()
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateLiveDataRegistration(8, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.getIcon().getValue()
                    icon = viewModelIcon.getValue();
                }
            }
            // Slot 9 is the name hint, shown as deviceNameTwo's text.
            if ((dirtyFlags & 0x6200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameHint = null;

                    if (viewModel != null) {
                        // read viewModel.getNameHint()
                        viewModelNameHint = viewModel.getNameHint();
                    }
                    updateLiveDataRegistration(9, viewModelNameHint);


                if (viewModelNameHint != null) {
                    // read viewModel.getNameHint().getValue()
                    nameHint = viewModelNameHint.getValue();
                }
            }
            // Slot 10 is the dimmer flag, which controls deviceLayoutOne's visibility.
            if ((dirtyFlags & 0x6400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasDimmerCommand = null;


                if (viewModel != null) {
                    // read viewModel.getHasDimmerCommand()
                    viewModelHasDimmerCommand = viewModel.getHasDimmerCommand();
                }
                updateLiveDataRegistration(10, viewModelHasDimmerCommand);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasDimmerCommand().getValue())
                hasDimmerCommand = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDimmerCommand != null ? viewModelHasDimmerCommand.getValue() : null);
            }
            // Slot 11 is save-enabled. The mask 0x6801 also includes the loading bit 0x1, because
            // the button's state depends on both values.
            if ((dirtyFlags & 0x6801L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSaveEnabled = null;


                if (viewModel != null) {
                    // read viewModel.getIsSaveEnabled()
                    viewModelIsSaveEnabled = viewModel.getSaveEnabled();
                }
                updateLiveDataRegistration(11, viewModelIsSaveEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsSaveEnabled().getValue())
                isSaveEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveEnabled != null ? viewModelIsSaveEnabled.getValue() : null);
                // Records on the local copy which branch of "saveEnabled ? !loading : false"
                // applies. 0x10000 selects the loading read below, and 0x8000 marks the false
                // branch.
                if((dirtyFlags & 0x6801L) != 0) {
                    if(isSaveEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Slot 12 is the brand icon, applied to two image views. Its mask 0x7000 equals its
            // own bit 0x1000 ORed with 0x6000.
            if ((dirtyFlags & 0x7000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBrandIcon = null;

                    if (viewModel != null) {
                        // read viewModel.getBrandIcon()
                        viewModelBrandIcon = viewModel.getBrandIcon();
                    }
                    updateLiveDataRegistration(12, viewModelBrandIcon);


                if (viewModelBrandIcon != null) {
                    // read viewModel.getBrandIcon().getValue()
                    brandIcon = viewModelBrandIcon.getValue();
                }
            }
        }

        // Runs only when save is enabled. It re-registers and re-reads loading so the button
        // follows it. For example, save-enabled true and loading false gives isSaveButtonEnabled
        // true; loading true gives false.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading()
                    isLoading = viewModel.isLoading();
                }
                // Slot 0 may already have been registered above with the same LiveData;
                // registering the same object again keeps the one observer.
                updateLiveDataRegistration(0, isLoading);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
            isLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : isLoadingValue);
            // read !(viewModel.isLoading().getValue())
            isSaveButtonEnabled = !(isLoadingUnboxed);
        }
        // When save is disabled, the loading state is ignored and the button stays off regardless.
        if ((dirtyFlags & 0x6801L) != 0) {

            // read viewModel.getIsSaveEnabled().getValue() ? !(viewModel.isLoading().getValue()) : false
            if(!isSaveEnabled) {
                    isSaveButtonEnabled = false;
                }
        }
        // Bit 0x4000 is set only by invalidateAll, so these listeners, the clear icon, the bold
        // substring and the text watcher are attached once. setViewModel does not redo them; the
        // callbacks read the view model at click time instead.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.deviceIconOne, mCallback1);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.deviceIconTwo, mCallback2);
            com.prilenia.common.binding.OldBaseTextBindingMethods.boldSubstring(this.deviceNameTwo, this.deviceNameTwo.getResources().getString(R.string.ui8_lcase_exact));
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.deviceLayoutTwo, mCallback3);
            com.prilenia.ui.binding.ViewBindingAdapters.bindClearIcon(this.deviceNameInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(deviceNameInput.getContext(), R.drawable.close_gray_icon));
            // Hooks editTextAttrChanged in as the after-change listener, so every edit of
            // deviceNameInput runs the inverse binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.deviceSaveButton, mCallback4);
        }
        // Each block below writes only the views fed by the observables read under the same mask,
        // so unchanged views are not touched.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameOne, subtitle);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.deviceIconTwo, isEditMode);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTwo, nameHint);
        }
        // The colour is applied to deviceNameTwo after its hint text is set, when both are dirty
        // in the same pass.
        if ((dirtyFlags & 0x6010L) != 0) {

            com.prilenia.common.binding.OldBaseTextBindingMethods.setTextColorOrKeep(this.deviceNameTwo, colorGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.deviceIconThree, icon);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameFour, deviceName);
            // Writing the name back into the input it came from is what makes the binding two-way.
            // TextViewBindingAdapter.setText leaves the text alone when it already matches, so the
            // loop ends after one round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameInput, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceDescription, deviceName);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Only the dimmer flag drives this layout; a missing value hides it.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.deviceLayoutOne, hasDimmerCommand);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The footer is shown while loading, which is also when the save button is disabled.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.footerFrame, isLoadingUnboxed);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.deviceNameInput, nameUnderline);
        }
        if ((dirtyFlags & 0x6801L) != 0) {

            // Uses the value computed from both branches above, so the button is enabled only when
            // save is allowed and nothing is loading.
            this.deviceSaveButton.setEnabled(isSaveButtonEnabled);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // The divider and the power layout get opposite flags, so one is shown exactly when
            // the other is not.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.deviceDividerOne, hasNoPowerCommand);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.deviceLayoutThree, hasPowerCommand);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceTitleText, title);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Both image views get the same brand icon resource.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.deviceIconFive, brandIcon);
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.deviceIconSix, brandIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits for executeBindings, including the full-rebind bit set at
        // construction.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits. Since 0x4000 is in every
            // block's mask, the next pass re-reads every observable anyway.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than BR.viewModel, so callers can tell the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.virtualdevices.newvirtualdevice.EditVirtualDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditVirtualDeviceViewModel viewModel) {
        // Setting the bit 0x2000 makes the next pass re-read all thirteen observables from the new
        // view model (or clear them for null) and move each registration slot to the new objects.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the registration slot from executeBindings. Each case casts the
        // object to the type registered in that slot, so slots and casts must change together.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeNameUnderline((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeNameColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeHasPowerCommand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9:
                return onChangeNameHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeHasDimmerCommand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11:
                return onChangeIsSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12:
                return onChangeBrandIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-value change, marks the slot dirty. Any other field id returns false
     * and does not trigger a rebind. The same rule holds for each handler below, each with its own
     * bit.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: drives the background of deviceNameInput.
     */
    private boolean onChangeNameUnderline(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives deviceNameOne's text.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: drives deviceIconTwo's visibility.
     */
    private boolean onChangeIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: drives deviceNameTwo's text colour.
     */
    private boolean onChangeNameColor(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: also set by the inverse binding whenever the user types into
     * deviceNameInput.
     */
    private boolean onChangeDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives deviceTitleText.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: drives deviceDividerOne and deviceLayoutThree together.
     */
    private boolean onChangeHasPowerCommand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: drives deviceIconThree's image.
     */
    private boolean onChangeIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: drives deviceNameTwo's text.
     */
    private boolean onChangeNameHint(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: drives deviceLayoutOne's visibility.
     */
    private boolean onChangeHasDimmerCommand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: part of mask 0x6801, so it re-evaluates the save button together with
     * the loading flag.
     */
    private boolean onChangeIsSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: drives both brand icon image views.
     */
    private boolean onChangeBrandIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
}
