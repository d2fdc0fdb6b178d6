/*
 * Binds a connection-security screen layout to a SmartStartViewModel. Seven of the view model's
 * LiveData values drive texts, the logo image, checked states and visibility. Nine click targets
 * and one switch send user actions back to the view model. A state change only sets bits in
 * mDirtyFlags; the framework later calls executeBindings, which snapshots and clears those bits,
 * re-reads just the LiveData whose bits are set, updates the matching views, then runs the seven
 * included layouts' bindings. setSecurityController and invalidateAll set bits that every update
 * block tests, so either one forces a full refresh of all bound values.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.common.views.ControlSwitchBindingKt;
import com.prilenia.uipro.smartstart.security.SmartStartViewModel;

/**
 * Implements ClickCallback so that one shared onViewClicked can serve all nine ClickBinding
 * listeners created in the constructor, which are told apart only by the id each was built with.
 */
public class ConnectionSecurityFragmentBindingImpl extends ConnectionSecurityFragmentBinding implements ClickBinding.ClickCallback{

    /**
     * Include table for mapBindings. View 0 holds the title_layout include at binding slot 15.
     * View 1 holds five line_item_layout_uipro includes at slots 16 to 20 and the loading_layout
     * include at slot 21.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; they take slots 22 to 25, which completes
     * the 26 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the length of the bindings array; the first argument of setIncludes is the slot of
        // the view that contains those includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        String[] layoutNames = new String[] {"title_layout"};
        int[] layoutIndexes = new int[] {15};
        int[] layoutIds = new int[] {com.lordemex.android.R.layout.title_layout};
        // The three arrays are parallel: entry i gives one include's tag name, its slot in the
        // bindings array and its layout resource.
        sIncludes.setIncludes(0, layoutNames, layoutIndexes, layoutIds);
        layoutNames = new String[] {"line_item_layout_uipro", "line_item_layout_uipro", "line_item_layout_uipro", "line_item_layout_uipro", "line_item_layout_uipro", "loading_layout"};
        layoutIndexes = new int[] {16, 17, 18, 19, 20, 21};
        layoutIds = new int[] {com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.loading_layout};
        sIncludes.setIncludes(1, layoutNames, layoutIndexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.titleTV, 22);
        sViewsWithIds.put(com.lordemex.android.R.id.subtitleTV, 23);
        sViewsWithIds.put(com.lordemex.android.R.id.securityTitleTV, 24);
        sViewsWithIds.put(com.lordemex.android.R.id.securitySubtitleTV, 25);
    }

    /**
     * The click listeners, one per id 1 to 9, are created once in the constructor and attached to
     * views only in the full-rebind pass of executeBindings.
     */
    @NonNull
    private final View.OnClickListener clickListener6;
    @NonNull
    private final View.OnClickListener clickListener5;
    /**
     * contentLayout and constraintRoot are the views in slots 0 and 1, the containers that hold
     * the includes; this class only clears their tags.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * The loading_layout include from slot 21; its root's visibility follows isLoading.
     */
    @NonNull
    private final PlainViewBinding loadingInclude;
    @NonNull
    private final View.OnClickListener clickListener9;
    @NonNull
    private final View.OnClickListener clickListener4;
    @NonNull
    private final View.OnClickListener clickListener3;
    @NonNull
    private final View.OnClickListener clickListener8;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final View.OnClickListener clickListener7;
    /**
     * Pending-change bits, read and written under synchronized(this). 0x1 device name, 0x2
     * loading, 0x20 unauthenticated enabled, 0x100 DSK text, 0x200 hide security options, 0x800
     * icon resource, 0x1000 S0 enabled, 0x2000 access control enabled, 0x4000 view model replaced,
     * 0x8000 full rebind. Bits 0x4, 0x8, 0x10, 0x40, 0x80 and 0x400 are set by included layouts.
     */
    private long mDirtyFlags;
    @NonNull
    private final View.OnClickListener clickListener1;
    @NonNull
    private final View.OnClickListener clickListener2;

    @MainThread
    public ConnectionSecurityFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills the 26-slot array with views and
        // include bindings, indexed as in sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));

    } 


    private ConnectionSecurityFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 14 is the number of local observable fields, ids 0 to 13 as dispatched in onFieldChange.
        // Each cast takes a view or include binding from a fixed slot, so the slot order here must
        // match the tables above.
        super(bindingComponent, root, 14, (Button) bindings[13], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3],
                (RadioButton) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[5],
                (GenericViewBinding) bindings[16], (GenericViewBinding) bindings[17], (GenericViewBinding) bindings[18], (GenericViewBinding) bindings[19], (GenericViewBinding) bindings[20],
                (Button) bindings[14], (TextView) bindings[25], (ControlSwitch) bindings[6], (TextView) bindings[24], (TextView) bindings[23], (ImageGuidelinesBinding) bindings[15],
                (TextView) bindings[22], (RadioButton) bindings[12], (TextView) bindings[11], (TextView) bindings[10]);

        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // full-rebind bit 0x8000.
        this.mDirtyFlags = -1L;
        // mapBindings has already captured these views, so the tags it used to locate them are
        // cleared.
        this.nextButton.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.optionOne.setTag(null);
        this.optionOneLabel.setTag(null);
        this.optionTwoLabel.setTag(null);
        this.statusIcon.setTag(null);
        // Registering each include as a contained binding routes a rebind that the include
        // requests through this binding.
        this.setContainedBinding(this.itemOne);
        this.setContainedBinding(this.itemTwo);
        this.setContainedBinding(this.itemThree);
        this.setContainedBinding(this.itemFour);
        this.setContainedBinding(this.itemFive);
        // These two containers and the loading include are fields of this class, not of the
        // parent, so they are assigned here after the super call.
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout)bindings[1];
        this.constraintRoot.setTag(null);
        this.loadingInclude = (PlainViewBinding) bindings[21];
        this.setContainedBinding(this.loadingInclude);
        this.cancelButton.setTag(null);
        this.enableSwitch.setTag(null);
        this.setContainedBinding(this.infoView);
        this.optionTwo.setTag(null);
        this.extraText.setTag(null);
        this.closingText.setTag(null);

        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        this.setRootTag(root);
        // onViewClicked maps the ids as follows: 1 to publishDeviceInfo, 2 to 4 to
        // enableUnauthenticated, 5 to 7 to enableS0, 8 to enableSmartStart and 9 to
        // disableSmartStart.
        this.clickListener3 = new ClickBinding(this, 3);
        this.clickListener7 = new ClickBinding(this, 7);
        this.clickListener8 = new ClickBinding(this, 8);
        this.clickListener4 = new ClickBinding(this, 4);
        this.clickListener1 = new ClickBinding(this, 1);
        this.clickListener9 = new ClickBinding(this, 9);
        this.clickListener5 = new ClickBinding(this, 5);
        this.clickListener2 = new ClickBinding(this, 2);
        this.clickListener6 = new ClickBinding(this, 6);
        // Schedules the first bind; without this call no view is filled until a variable or a
        // LiveData changes.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR. It still loses nothing, because 0x8000 is
            // part of every mask that executeBindings tests, so all values are rebound anyway.
            mDirtyFlags = 0x8000L;
        }
        // Included layouts keep their own dirty flags, so each one is invalidated too. The
        // executeBindingsOn calls at the end of executeBindings then apply their changes.
        this.infoView.invalidateAll();
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        this.itemFour.invalidateAll();
        this.itemFive.invalidateAll();
        this.loadingInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this layout or any include has changes not yet applied. The own
        // flags are read under the same lock that writers use.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.infoView.hasPendingBindings()) {
            return true;
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemThree.hasPendingBindings()) {
            return true;
        }
        if (this.itemFour.hasPendingBindings()) {
            return true;
        }
        if (this.itemFive.hasPendingBindings()) {
            return true;
        }
        if (this.loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include as well. LiveData registered through
        // updateLiveDataRegistration is only observed while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoView.setLifecycleOwner(lifecycleOwner);
        this.itemOne.setLifecycleOwner(lifecycleOwner);
        this.itemTwo.setLifecycleOwner(lifecycleOwner);
        this.itemThree.setLifecycleOwner(lifecycleOwner);
        this.itemFour.setLifecycleOwner(lifecycleOwner);
        this.itemFive.setLifecycleOwner(lifecycleOwner);
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller this
        // layout has no such variable. Passing an object that is not a SmartStartViewModel throws
        // ClassCastException at the cast.
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setSecurityController((SmartStartViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setSecurityController(@Nullable SmartStartViewModel securityController) {
        // A null controller is allowed. The next executeBindings then unregisters every LiveData
        // and binds false or null defaults.
        this.securityController = securityController;
        synchronized(this) {
            // 0x4000 is in every LiveData block mask, so all seven values are fetched again from
            // the new view model and registered again.
            this.mDirtyFlags |= 0x4000L;
        }

        // Notifies callbacks registered on this binding that the viewModel property changed.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the id under which
        // the LiveData or include was registered, and each handler only sets that field's dirty
        // bit. Returning true makes the framework schedule executeBindings; unknown ids return
        // false and schedule nothing.
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return this.onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return this.onChangeLineItem2((GenericViewBinding) object, fieldId);
            case 3:
                return this.onChangeLineItem3((GenericViewBinding) object, fieldId);
            case 4:
                return this.onChangeLineItem4((GenericViewBinding) object, fieldId);
            case 5:
                return this.onChangeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return this.onChangeLineItem6((GenericViewBinding) object, fieldId);
            case 7:
                return this.onChangeLineItem7((GenericViewBinding) object, fieldId);
            case 8:
                return this.onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9:
                return this.onChangeStatus((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 10:
                return this.onChangeTitle((ImageGuidelinesBinding) object, fieldId);
            case 11:
                return this.onChangeSelectedIndex((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 12:
                return this.onChangeArmed((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return this.onChangePermission((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Acts only on fieldId 0, a change of the whole value. Any other id leaves the flags alone and
     * returns false, so no rebind follows. Every onChange handler below follows this pattern with
     * its own bit.
     */
    private boolean onChangePermission(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2000L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x2 reaches only the 0xC002 block, which shows or hides the loading include.
     */
    private boolean onChangeIsLoading(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLineItem7(GenericViewBinding observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLineItem4(GenericViewBinding observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 0x1000 is tested in the 0xD000 mask, which updates only optionTwo's checked state.
     */
    private boolean onChangeArmed(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1000L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 0x800 re-reads getIconResId for the logo image.
     */
    private boolean onChangeSelectedIndex(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x800L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLineItem2(GenericViewBinding observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitle(ImageGuidelinesBinding observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x400L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLineItem3(GenericViewBinding observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 0x100 re-reads getDskText into subtitleText.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLineItem6(GenericViewBinding observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 0x20 re-reads getUnauthenticatedEnabled into optionOne's checked state.
     */
    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 0x1 re-reads getDeviceName into titleText.
     */
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 9 is registered with getHideSecurityOptions. Its bit 0x200 drives the visibility
     * of eight views.
     */
    private boolean onChangeStatus(androidx.lifecycle.MediatorLiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // These defaults stand in for a missing view model or LiveData: texts and the icon stay
        // null and every flag stays false.
        String titleValue=null;
        String subtitleValue=null;
        Integer selectedIndexValue=null;
        long dirtyFlags;

        boolean loadingValue = false;
        boolean enabledValue = false;
        boolean permissionValue = false;
        boolean statusValue= false;
        boolean armedValue = false;

        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets a fresh bit and schedules another pass
            // instead of being lost.
            dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0L;
        }
        // Read once, so every block in this pass uses the same view model.
        SmartStartViewModel viewModel=this.securityController;

        // 0xFB23 is the union of the block masks below. A pass triggered only by include bits
        // skips all LiveData reads. For example, flags 0x2 (loading changed) pass this test and
        // match only the 0xC002 block.
        if ((dirtyFlags & 0xFB23L) != 0L) {

            // Each mask is the field's own bit plus 0x4000 and 0x8000. The value is therefore
            // re-read when it changed, when the view model was replaced, or on a full rebind.
            if ((dirtyFlags & 0xC001) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getDeviceName();
                } else {
                    data = null;
                }
                // Moves the observer on local field 0 to the current LiveData. Passing null drops
                // the old registration, so a replaced view model stops driving the views.
                this.updateLiveDataRegistration(0, (LiveData<?>)data);
                if  (data != null) {
                    // getValue can still be null; that null is passed on to setText unchanged.
                    titleValue = data.getValue();
                }
            }

            if ((dirtyFlags & 0xC002L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.isLoading();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, (LiveData<?>)data);

                // safeUnbox turns a null Boolean into false.
                loadingValue = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }


            if ((dirtyFlags & 0xC020L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getUnauthenticatedEnabled();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(5, data);

                enabledValue = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            if ((dirtyFlags & 0xC100L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getDskText();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(8, (LiveData<?>)data);
                if  (data != null) {
                    subtitleValue = data.getValue();
                }
            }

            if ((dirtyFlags & 0xC200L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getHideSecurityOptions();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(9, data);

                statusValue = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            // The Integer stays null when there is no view model or no value yet, and the image
            // adapter receives it as is.
            if ((dirtyFlags & 0xC800L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getIconResId();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(11, (LiveData<?>)data);
                if  (data != null) {
                    selectedIndexValue = data.getValue();
                }
            }

            // 0xD000 is the S0 bit 0x1000 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xD000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getS0Enabled();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(12, data);

                armedValue = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            // Bit 0x2000 is also set by changes that bindingCallback writes from the switch
            // itself.
            if ((dirtyFlags & 0xE000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getAccessControlEnabled();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(13, data);

                permissionValue = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

        }


        // Listeners are attached only on a full rebind because they do not depend on data; the
        // click handlers read the view model at tap time.
        if ((dirtyFlags & 0x8000L) != 0L) {

            // The two buttons and the status icon use the throttled-click adapter; the option
            // views and texts use plain setOnClickListener.
            ViewBindingAdapters.setOnThrottledClick(this.nextButton, this.clickListener8);
            this.optionOne.setOnClickListener(this.clickListener4);
            this.optionOneLabel.setOnClickListener(this.clickListener3);
            this.optionTwoLabel.setOnClickListener(this.clickListener2);
            ViewBindingAdapters.setOnThrottledClick(this.statusIcon, this.clickListener1);
            ViewBindingAdapters.setOnThrottledClick(this.cancelButton, this.clickListener9);
            // Hooks bindingCallback, so that toggling the switch writes its state back to
            // getAccessControlEnabled.
            ControlSwitchBindingKt.bindOnCheckedChangeListener(this.enableSwitch, null, this.bindingCallback);
            this.optionTwo.setOnClickListener(this.clickListener7);
            this.extraText.setOnClickListener(this.clickListener6);
            this.closingText.setOnClickListener(this.clickListener5);
        }

        // The value bound as the logo image resource comes from getIconResId.
        if ((dirtyFlags & 0xC800L) != 0L) {
            // Runs only when bit 0x800, 0x4000 or 0x8000 is set; a null Integer reaches the
            // adapter when no icon value exists.
            ViewBindingAdapters.setImageResIfNotNull(this.logoImage, selectedIndexValue);
        }
        if ((dirtyFlags & 0xC001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (CharSequence) titleValue);
        }
        if ((dirtyFlags & 0xC100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, (CharSequence) subtitleValue);
        }
        if ((dirtyFlags & 0xC020L) != 0L) {
            // optionOne's checked state follows getUnauthenticatedEnabled, while a click on it (id
            // 4) calls enableUnauthenticated.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionOne, enabledValue);
        }
        if ((dirtyFlags & 0xC200L) != 0L) {
            // All eight views take the same flag from getHideSecurityOptions, including the roots
            // of the fourth and fifth line-item includes.
            ViewBindingAdapters.setVisibleIf(this.optionOne, statusValue);
            ViewBindingAdapters.setVisibleIf(this.optionOneLabel, statusValue);
            ViewBindingAdapters.setVisibleIf(this.optionTwoLabel, statusValue);
            ViewBindingAdapters.setVisibleIf(this.itemFour.getRoot(), statusValue);
            ViewBindingAdapters.setVisibleIf(this.itemFive.getRoot(), statusValue);
            ViewBindingAdapters.setVisibleIf(this.optionTwo, statusValue);
            ViewBindingAdapters.setVisibleIf(this.extraText, statusValue);
            ViewBindingAdapters.setVisibleIf(this.closingText, statusValue);
        }
        if ((dirtyFlags & 0xC002L) != 0L) {
            // The loading include is shown or hidden as a whole through its root view.
            ViewBindingAdapters.setVisibleIf(this.loadingInclude.getRoot(), loadingValue);
        }
        if ((dirtyFlags & 0xE000L) != 0L) {
            // Sets the switch from access control. When the change came from the switch through
            // bindingCallback, this writes back the value the switch already shows.
            ControlSwitchBindingKt.setChecked(this.enableSwitch, permissionValue);
        }
        if ((dirtyFlags & 0xD000L) != 0L) {
            // optionTwo reflects getS0Enabled; a click on it (id 7) calls enableS0.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionTwo, armedValue);
        }

        // Included bindings run after this layout's own views within the same pass, so an
        // invalidateAll refreshes the whole screen in one go.
        ViewDataBinding.executeBindingsOn(this.infoView);
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemThree);
        ViewDataBinding.executeBindingsOn(this.itemFour);
        ViewDataBinding.executeBindingsOn(this.itemFive);
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
    }

    @Override
    public final void onViewClicked(int id, @Nullable View view) {
        // present is never changed; a case copies it into hasViewModel only when a view model
        // exists.
        boolean present = true;
        boolean hasViewModel = false;
        SmartStartViewModel viewModel;
        switch(id) {
            case 1:
                // The view model is read at click time. A click with no view model set does
                // nothing, and an id outside 1 to 9 matches no case.
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.publishDeviceInfo();
                }
                break;

            // Ids 2, 3 and 4 come from optionTwoLabel, optionOneLabel and optionOne; all three
            // call enableUnauthenticated.
            case 2:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.enableUnauthenticated();
                }
                break;

            case 3:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.enableUnauthenticated();
                }
                break;

            case 4:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.enableUnauthenticated();
                }
                break;

            // Ids 5, 6 and 7 come from closingText, extraText and optionTwo; all three call
            // enableS0.
            case 5:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.enableS0();
                }
                break;

            case 6:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.enableS0();
                }
                break;

            case 7:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.enableS0();
                }
                break;

            // Id 8 comes from nextButton.
            case 8:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.enableSmartStart();
                }
                break;

            // Id 9 comes from cancelButton.
            case 9:
                viewModel = this.securityController;
                if (viewModel != null) {
                    hasViewModel = present;
                } else {
                    hasViewModel = false;
                }

                if (hasViewModel) {
                    viewModel.disableSmartStart();
                }
                break;
        }

    }

    // Writes the switch state back into the view model (two-way binding).
    private  androidx.databinding.InverseBindingListener bindingCallback = new androidx.databinding.InverseBindingListener() {
        // Reads the switch's checked state from the view and stores it in getAccessControlEnabled.
        // The outer binding's current controller is read on each call, so nothing is written while
        // no controller is set or its LiveData is null.
        @Override
        public void onChange() {
            boolean checked = ControlSwitchBindingKt.isChecked(enableSwitch);
            SmartStartViewModel securityController = ConnectionSecurityFragmentBindingImpl.this.securityController;
            if (securityController != null) {
                androidx.lifecycle.MutableLiveData<Boolean> property = securityController.getAccessControlEnabled();
                if (property != null) {
                    // setValue must run on the main thread. The observer then sets bit 0x2000 and
                    // schedules a rebind.
                    property.setValue(checked);
                }
            }
        }
    };
}
