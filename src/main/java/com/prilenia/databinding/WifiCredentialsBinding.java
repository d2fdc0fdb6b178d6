/*
 * Binds a manual Wi-Fi join screen to a ManualNetworkViewModel. The view model's encryption label
 * goes into the title, and two Boolean LiveData values enable the connect button and show or hide
 * a section. Two throttled clicks are routed back to the view model. Changes to the view model,
 * its observed LiveData and the included toolbar binding each set a bit in dirtyFlags, and
 * executeBindings later reads and clears those bits, updating only the views each bit affects. The
 * toolbar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.settings.network.manual.ManualNetworkViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Implements ClickCallback so that both ClickBinding listeners report back through onViewClicked,
 * each with its own source id.
 */
public class WifiCredentialsBinding extends NetworkManualJoinBinding implements ClickBinding.ClickCallback {

    /**
     * Static layout tables that mapBindings uses to place the included toolbar and the id-bearing
     * views into slots 5 to 11 of the view array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray viewIds;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView3;
    /**
     * mCallback8 carries source id 2 and is attached to connectButton; mCallback7 carries id 1 and
     * is attached to mboundView1.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    // Dirty bits: 0x1, 0x2, 0x8 observed live data, 0x4 toolbar, 0x10 view model, 0x20 full rebind
    private long dirtyFlags;

    public WifiCredentialsBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root view and fills a 12-slot array, one slot per bound view,
        // which the private constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, WifiCredentialsBinding.INCLUDES, WifiCredentialsBinding.viewIds));
    }

    private WifiCredentialsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 4 is the number of local observer slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (TextView)array[2], (ImageView)array[9], (Button)array[4], (TextView)array[8], (ScheduleBackTitleBarBinding)array[5], (TextInputEditText)array[7], (TextInputLayout)array[6], (TextInputEditText)array[11], (TextInputLayout)array[10]);
        // Set to all bits here, then replaced by 0x20 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout)array[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout)array[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout)array[3];
        this.mboundView3.setTag(null);
        this.connectButton.setTag(null);
        // Registers the toolbar as a child binding of this one.
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        this.mCallback8 = new ClickBinding(this, 2);
        this.mCallback7 = new ClickBinding(this, 1);
        this.invalidateAll();
    }

    /**
     * Each onChange handler marks only its own dirty bit and returns true only for fieldId 0,
     * which is the whole-value change of the observed object.
     */
    private boolean onChangeFirstBoolean(final androidx.lifecycle.MutableLiveData<Boolean> w, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondBoolean(final androidx.lifecycle.MutableLiveData<Boolean> w, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStringData(final androidx.lifecycle.MutableLiveData<String> w, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarLayout(final ScheduleBackTitleBarBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ManualNetworkViewModel viewModel = this.viewModel;
        String titleText = null;
        boolean connectEnabled;
        boolean sectionVisible;
        // 0x3B is 0x1, 0x2, 0x8, 0x10 and 0x20 combined, so the toolbar bit 0x4 alone skips all
        // LiveData work.
        if ((0x3BL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData<Boolean> connectEnabledData;
                if (viewModel != null) {
                    connectEnabledData = viewModel.getSaveEnabled();
                }
                else {
                    connectEnabledData = null;
                }
                // Registration index 0 must match case 0 in onFieldChange; passing null drops any
                // earlier observer in that slot.
                this.updateLiveDataRegistration(0, connectEnabledData);
                // safeUnbox turns a missing or null value into false, so a null view model leaves
                // the button disabled.
                connectEnabled = ViewDataBinding.safeUnbox(connectEnabledData != null ? connectEnabledData.getValue() : null);
            }
            else {
                connectEnabled = false;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getEncryptionLabel();
                }
                else {
                    titleData = null;
                }
                // Index 1 pairs with onChangeStringData.
                this.updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    titleText = titleData.getValue();
                }
                else {
                    titleText = null;
                }
            }
            else {
                titleText = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData<Boolean> sectionVisibleData;
                if (viewModel != null) {
                    sectionVisibleData = viewModel.getPasswordRequired();
                }
                else {
                    sectionVisibleData = null;
                }
                // Index 3 pairs with onChangeSecondBoolean, which sets 0x8.
                this.updateLiveDataRegistration(3, sectionVisibleData);
                sectionVisible = ViewDataBinding.safeUnbox(sectionVisibleData != null ? sectionVisibleData.getValue() : null);
            }
            else {
                sectionVisible = false;
            }
        }
        else {
            connectEnabled = false;
            sectionVisible = false;
        }
        // Example: a change in slot 1 gives flags 0x2; the title is updated, while 0x31 and 0x38
        // don't match, so connectEnabled and sectionVisible keep their false defaults and are not
        // applied.
        if ((0x32L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        // Listeners are attached only when 0x20 is set, which happens through invalidateAll; a
        // view model change alone never reattaches them.
        if ((0x20L & dirtyFlags) != 0x0L) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.mboundView1, this.mCallback7);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.connectButton, this.mCallback8);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView3, sectionVisible);
        }
        // Example: setViewModel gives flags 0x10, which matches 0x31, 0x32 and 0x38, so all three
        // LiveData slots are re-registered and every dependent view is refreshed.
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.connectButton.setEnabled(connectEnabled);
        }
        // Runs the toolbar's own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x20 is part of every mask in executeBindings, so the next
            // pass refreshes everything.
            this.dirtyFlags = 32L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration index: 0 is save-enabled, 1 is the encryption label, 2
        // is the toolbar and 3 is password-required.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeSecondBoolean((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
            }
            case 2: {
                return this.onChangeToolbarLayout((ScheduleBackTitleBarBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeStringData((androidx.lifecycle.MutableLiveData<String>)object, fieldId);
            }
            case 0: {
                return this.onChangeFirstBoolean((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
            }
        }
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        // Clicks that arrive while no view model is set are ignored.
        switch (sourceId) {
            case 2: {
                if (this.viewModel != null) {
                    this.viewModel.connectToNetwork();
                }
                break;
            }
            case 1: {
                if (this.viewModel != null) {
                    this.viewModel.emitEncryptionType();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        final boolean variableSet;
        // 31 is the variable id for the view model, the same id setViewModel passes to
        // notifyPropertyChanged. Other ids are reported as not handled.
        if (BR.viewModel == variableId) {
            this.setViewModel((ManualNetworkViewModel)variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final ManualNetworkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 makes the next executeBindings re-register all three LiveData sources from the
            // new view model.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar include sits under root view 0 at slot 5, which is the ScheduleBackTitleBarBinding
        // passed to the super constructor.
        WifiCredentialsBinding.INCLUDES.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 5 }, new int[] { R.layout.toolbar_layout });
        viewIds.put(R.id.wifi_name_TI, 6);
        WifiCredentialsBinding.viewIds.put(R.id.wifi_name_ET, 7);
        WifiCredentialsBinding.viewIds.put(R.id.titleTv, 8);
        WifiCredentialsBinding.viewIds.put(R.id.redirectIv, 9);
        WifiCredentialsBinding.viewIds.put(R.id.wifi_password_TI, 10);
        WifiCredentialsBinding.viewIds.put(R.id.wifi_password_ET, 11);
    }
}
