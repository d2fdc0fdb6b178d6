/*
 * Binds the device-to-control screen to an AssistantViewModel through six observed LiveData slots,
 * two click callbacks and a two-way name field. Dirty bits 0x1 to 0x20 belong to the six slots,
 * 0x40 to a new view model and 0x80 to a full invalidation. Setters, LiveData handlers and
 * invalidateAll only set bits and request a rebind; executeBindings then reads each LiveData whose
 * group mask is hit and updates just those views. Edits in nameInput flow back into the model's
 * name LiveData through textAttrChanged, and the change returns through slot 2. The included
 * back_title_bar binding receives forwarded invalidation, pending checks, lifecycle owner and
 * binding passes.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.virtualdevices.devicetocontrol.AssistantViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DeviceToControlActivityBindingImpl extends DeviceToControlBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        (includes = new ViewDataBinding.IncludedLayouts(13)).setIncludes(0, new String[] { "back_title_bar" }, new int[] { 8 }, new int[] { R.layout.back_title_bar });
        // The back_title_bar include lives in the root view and fills slot 8 of 13; the four views
        // that have only ids get slots 9 to 12.
        viewsWithIds = new SparseIntArray();
        DeviceToControlActivityBindingImpl.viewsWithIds.put(R.id.separatingLine1, 9);
        DeviceToControlActivityBindingImpl.viewsWithIds.put(R.id.deviceTV, 10);
        DeviceToControlActivityBindingImpl.viewsWithIds.put(R.id.infoCL, 11);
        DeviceToControlActivityBindingImpl.viewsWithIds.put(R.id.infoIV, 12);
    }

    @NonNull
    private final View.OnClickListener firstClickListener;
    /**
     * Fired by the text watcher attached in executeBindings; it is created in the constructor,
     * before the first binding pass uses it.
     */
    private InverseBindingListener textAttrChanged;
    private long dirtyFlags;
    @NonNull
    private final ItemRowBinding backTitleBar;
    @Nullable
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener secondClickListener;

    public DeviceToControlActivityBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 13 slots: views and the include take 0 to 8, and the views that have only ids take 9 to
        // 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, DeviceToControlActivityBindingImpl.includes, DeviceToControlActivityBindingImpl.viewsWithIds));
    }

    private DeviceToControlActivityBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // 6 is the number of observed LiveData slots (0 to 5) that updateLiveDataRegistration uses
        // in executeBindings.
        super(bindingComponent, root, 6, (ImageView)array[4], (TextView)array[3], (ImageView)array[2], (ConstraintLayout)array[1], (TextView)array[6], (TextView)array[10], (ConstraintLayout)array[11], (ImageView)array[12], (EditText)array[5], (Button)array[7], (View)array[9]);
        this.textAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back into the view model
                final String text = TextViewBindingAdapter.getTextString(DeviceToControlActivityBindingImpl.this.nameInput);
                // The model is read at edit time, so edits made while no model or no name LiveData
                // is set are not stored anywhere.
                final AssistantViewModel deviceModel = DeviceToControlActivityBindingImpl.this.deviceModel;
                if (deviceModel != null) {
                    final MutableLiveData<String> nameData = deviceModel.getNameText();
                    if (nameData != null) {
                        // setValue must run on the main thread, which is where text watcher
                        // callbacks run.
                        nameData.setValue(text);
                    }
                }
            }
        };
        // All bits stay set until invalidateAll at the end narrows them to 0x80.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.expandIcon.setTag(null);
        this.titleLayout.setTag(null);
        this.caption.setTag(null);
        this.backTitleBar = (ItemRowBinding)array[8];
        this.setContainedBinding(this.backTitleBar);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Click source id 2 reaches triggerFinish and id 1 reaches triggerDialog in onViewClicked.
        this.firstClickListener = new ClickBinding(this, 2);
        this.secondClickListener = new ClickBinding(this, 1);
        this.invalidateAll();
    }

    /**
     * Bit assignment for observed LiveData: enabled 0x1, name 0x2, caption 0x4, status 0x8,
     * description 0x10, visible 0x20. View model setter 0x40, full invalidation 0x80.
     */
    private boolean onChangeViewModelDescription(final MutableLiveData<String> liveData, final int fieldId) {
        // Each handler here accepts only fieldId 0 and ORs in one bit; which LiveData that bit
        // stands for is fixed by the slot onFieldChange routes from.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelName(final MutableLiveData<String> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatusCode(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(final MutableLiveData<String> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisible(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AssistantViewModel deviceModel = this.deviceModel;
        boolean saveEnabled;
        String titleText;
        Integer statusValue;
        String subtitleText;
        boolean topPanelVisible;
        String nameText;
        // 0xFF covers all eight bits; with none set, every value keeps its default and no view is
        // touched.
        if ((dirtyFlags & 0xFFL) != 0L) {
            // Each group mask joins one LiveData bit with 0x40 and 0x80, so a new model or a full
            // invalidation re-reads all six values. Example: a name text change sets 0x4, and only
            // 0xC4 matches, so only nameInput is updated and the other defaults are never applied.
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                LiveData<Boolean> enabledData;
                if (deviceModel != null) {
                    enabledData = (LiveData<Boolean>)deviceModel.getSaveEnabled();
                }
                else {
                    enabledData = null;
                }
                // Slot 0 observes getSaveEnabled; passing null when there is no model drops the
                // previous observation.
                this.updateLiveDataRegistration(0, enabledData);
                if (enabledData != null) {
                    // A null value unboxes to false, which leaves the save button disabled.
                    saveEnabled = ViewDataBinding.safeUnbox(enabledData.getValue());
                }
                else {
                    saveEnabled = false;
                }
            }
            else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData<String> titleData;
                if (deviceModel != null) {
                    titleData = (LiveData<String>)deviceModel.getAssistantName();
                }
                else {
                    titleData = null;
                }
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
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                LiveData<String> nameData;
                if (deviceModel != null) {
                    nameData = (LiveData<String>)deviceModel.getNameText();
                }
                else {
                    nameData = null;
                }
                // Slot 2 observes the same getNameText LiveData that textAttrChanged writes to.
                this.updateLiveDataRegistration(2, nameData);
                if (nameData != null) {
                    nameText = nameData.getValue();
                }
                else {
                    nameText = null;
                }
            }
            else {
                nameText = null;
            }
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData<Integer> statusData;
                if (deviceModel != null) {
                    // The icon LiveData holds an Integer that is passed as an image resource to
                    // expandIcon; it stays null when the model or the value is missing.
                    statusData = (LiveData<Integer>)deviceModel.getIcon();
                }
                else {
                    statusData = null;
                }
                this.updateLiveDataRegistration(3, statusData);
                if (statusData != null) {
                    statusValue = statusData.getValue();
                }
                else {
                    statusValue = null;
                }
            }
            else {
                statusValue = null;
            }
            if ((dirtyFlags & 0xD0L) != 0x0L) {
                LiveData<String> subtitleData;
                if (deviceModel != null) {
                    subtitleData = (LiveData<String>)deviceModel.getNameHint();
                }
                else {
                    subtitleData = null;
                }
                this.updateLiveDataRegistration(4, subtitleData);
                if (subtitleData != null) {
                    subtitleText = subtitleData.getValue();
                }
                else {
                    subtitleText = null;
                }
            }
            else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                LiveData<Boolean> visibleData;
                if (deviceModel != null) {
                    visibleData = (LiveData<Boolean>)deviceModel.getVisibleFlag();
                }
                else {
                    visibleData = null;
                }
                this.updateLiveDataRegistration(5, visibleData);
                if (visibleData != null) {
                    // Null unboxes to false, so titleLayout stays hidden until the flag is true.
                    topPanelVisible = ViewDataBinding.safeUnbox(visibleData.getValue());
                }
                else {
                    topPanelVisible = false;
                }
            }
            else {
                topPanelVisible = false;
            }
        }
        else {
            nameText = null;
            titleText = null;
            subtitleText = null;
            statusValue = null;
            saveEnabled = false;
            topPanelVisible = false;
        }
        // listeners and the clear icon are bound only on the first pass
        if ((dirtyFlags & 0x80L) != 0x0L) {
            // None of these listeners or the watcher depends on the model, and the click callbacks
            // read deviceModel at click time, so a full invalidation is enough to set them.
            this.icon.setOnClickListener(this.secondClickListener);
            ViewBindingAdapters.bindClearIcon(this.nameInput, AppCompatResources.getDrawable(this.nameInput.getContext(), R.drawable.close_gray_icon));
            // The watcher calls textAttrChanged after each edit, which completes the two-way
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.textAttrChanged);
            this.saveButton.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            ViewBindingAdapters.setImageResIfNotNull(this.expandIcon, statusValue);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            ViewBindingAdapters.setVisibleIf(this.titleLayout, topPanelVisible);
        }
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.caption, subtitleText);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // echoing the user's own edit back from the LiveData neither resets the cursor nor
            // loops.
            TextViewBindingAdapter.setText(this.nameInput, nameText);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            // Save is disabled whenever the enabled value is false or absent.
            this.saveButton.setEnabled(saveEnabled);
        }
        // Runs the included title bar's pending work after this binding's own updates.
        ViewDataBinding.executeBindingsOn(this.backTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title bar counts too.
        if (this.backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is assigned, not ORed; because it alone is in every group mask and gates the
            // listener block, it covers any pending bits.
            this.dirtyFlags = 128L;
        }
        this.backTitleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The cases match the updateLiveDataRegistration slots: 0 save-enabled, 1 assistant name,
        // 2 name text, 3 icon, 4 name hint, 5 visible flag.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeViewModelVisible((MutableLiveData<Boolean>)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelDescription((MutableLiveData<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelStatusCode((MutableLiveData<Integer>)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelSubtitle((MutableLiveData<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelName((MutableLiveData<String>)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelEnabled((MutableLiveData<Boolean>)object, fieldId);
            }
        }
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        // 1: icon, 2: save button
        if (sourceId != 1) {
            // Ids other than 1 and 2 are ignored, and with no model set either click does nothing.
            if (sourceId == 2) {
                final AssistantViewModel deviceModel = this.deviceModel;
                if (deviceModel != null) {
                    deviceModel.triggerFinish();
                }
            }
        }
        else {
            final AssistantViewModel deviceModel = this.deviceModel;
            if (deviceModel != null) {
                deviceModel.triggerDialog();
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        // Forwarded so the included title bar binding observes with the same lifecycle owner.
        this.backTitleBar.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // The layout variable is BR.viewModel, and it is routed to setDeviceModel; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            this.setDeviceModel((AssistantViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setDeviceModel(@Nullable final AssistantViewModel deviceModel) {
        this.deviceModel = deviceModel;
        synchronized (this) {
            // 0x40 is in all six group masks, so swapping the model re-reads every LiveData and
            // re-registers each slot, unregistering the old model's values.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
