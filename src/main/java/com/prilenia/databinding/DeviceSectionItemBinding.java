/*
 * Binds one dashboard device row to a view model that exposes its state as ten observable fields.
 * executeBindings reads the fields the dirty bits ask for and registers each under a slot 0–9. It
 * then pushes the values to the device icon, the texts and the status image. When a registered
 * field changes later, onFieldChange maps its slot back to the bit 1 << slot and a rebind follows.
 * Setting a new view model sets 0x400, which is part of every read mask, so every field is re-read
 * and re-registered. Clicks on the row and on the arrow reach onViewClicked through two
 * ClickBinding instances, and it forwards them to the view model when one is set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.common.views.DeviceIconView;
import com.prilenia.uipro.dashboard.sections.devices.DashboardDeviceItemViewModel;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class DeviceSectionItemBinding extends DashboardDeviceItemLayoutBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two guidelines have ids but no binding tags; this map gives them slots 8 and 9 so that
     * mapBindings still finds them among the ten slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconToValueGuideline, 8);
        sViewsWithIds.put(R.id.middle_horizontal, 9);
    }

    // Holds the corresponding view reference.
    private final ConstraintLayout rootLayout;
    private final ImageView statusImage;
    // Callbacks for click listeners.
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bits 0x1 to 0x200 are observable slots 0 to 9 (bit = 1 << slot), 0x400 is the view model and
     * 0x800 a full refresh. The starting value of -1 keeps everything dirty until the
     * constructor's invalidateAll sets 0x800.
     */
    private long mDirtyFlags = -1L;

    public DeviceSectionItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots,
                ViewDataBinding.mapBindings(
                        bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }

    private DeviceSectionItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot positions decide which view goes into which superclass field. Slot 0, the root
        // layout, and slot 7, the status image, are kept in this class instead.
        super(bindingComponent, roots[0], 10, (com.prilenia.uipro.common.views.DeviceIconView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.deviceIcon.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (ImageView) bindings[7];
        this.statusImage.setTag(null);
        this.arrowIcon.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        // This layout has several roots; the first one is the root handed to the superclass.
        setRootTag(roots);

        // Listeners.
        mCallback1 = new ClickBinding(this, 2);
        mCallback2 = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a change notified during the pass sets a
        // bit that survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DashboardDeviceItemViewModel viewModel = this.viewModel;

        ObservableField<String> modelName = null;

        String modelNameGet = null;

        ObservableField<Boolean> modelEnabled = null;

        boolean modelEnabledGet = false;

        ObservableField<Integer> modelValueVisibility = null;

        int modelValueVisibilityGet = 0;

        ObservableField<Integer> modelStatus = null;

        Integer modelStatusGet = null;

        int modelStatusGet1 = 0;

        DeviceWithStaticData staticData = null;

        ObservableField<Integer> modelHint1 = null;

        Integer modelHintGet = null;

        int modelHint = 0;

        ObservableField<Boolean> modelOn = null;

        boolean modelOnGet = false;

        ObservableField<Integer> modelColor = null;

        Integer modelColorGet = null;

        ObservableField<Integer> modelVisibility = null;

        int modelVisibilityGet = 0;

        ObservableField<String> modelSubtitle = null;

        String modelSubtitleGet = null;

        ObservableField<Integer> modelStatusImageVisibility = null;

        int modelStatusImageVisibilityGet = 0;


        // 0xfff spans all twelve bits, so any dirty bit opens the read phase. Without a view model
        // every field stays null and the values keep their defaults: false, 0 or null.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.name
                        modelName = viewModel.getNameObservable();
                    }
                    // This is called even when modelName is null, so the old model's field is
                    // dropped from slot 0 and stops triggering rebinds.
                    updateRegistration(0, modelName);


                    if (modelName != null) {
                        // read DashboardDeviceItemViewModel.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.enabled
                        modelEnabled = viewModel.getIsEnabledObservable();
                    }
                    updateRegistration(1, modelEnabled);


                    // safeUnbox turns a missing Boolean into false, so the visibility adapter
                    // always gets a primitive.
                    modelEnabledGet = ViewDataBinding.safeUnbox(modelEnabled != null ? modelEnabled.get() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.valueVisibility
                        modelValueVisibility = viewModel.getSensorValueVisibility();
                    }
                    updateRegistration(2, modelValueVisibility);


                    modelValueVisibilityGet = ViewDataBinding.safeUnbox(
                            modelValueVisibility != null ? modelValueVisibility.get() : null);
            }
            // 0xe08 joins status (0x8) and hint (0x200) because bindDevice needs both of them
            // together with staticData. Example: a hint change sets 0x200, which runs this block
            // and the 0xe00 color write, but not the name block under 0xc01.
            if ((dirtyFlags & 0xe08L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.status
                        modelStatus = viewModel.getStatusObservable();
                        // read DashboardDeviceItemViewModel.staticData
                        staticData = viewModel.getDevice();
                        // read DashboardDeviceItemViewModel.hint
                        modelHint1 = viewModel.getNameColor();
                    }
                    updateRegistration(3, modelStatus);
                    // The hint field is registered under slot 9, so its changes set 0x200 instead
                    // of sharing the status bit.
                    updateRegistration(9, modelHint1);


                    if (modelStatus != null) {
                        // read DashboardDeviceItemViewModel.status.get()
                        modelStatusGet = modelStatus.get();
                    }
                    if (modelHint1 != null) {
                        // read DashboardDeviceItemViewModel.hint.get()
                        modelHintGet = modelHint1.get();
                    }


                    // A null status or hint becomes 0 for bindDevice; modelHintGet itself stays
                    // nullable for the text color call.
                    modelStatusGet1 = ViewDataBinding.safeUnbox(modelStatusGet);
                    modelHint = ViewDataBinding.safeUnbox(modelHintGet);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.on
                        modelOn = viewModel.getIsActive();
                    }
                    updateRegistration(4, modelOn);


                    modelOnGet = ViewDataBinding.safeUnbox(modelOn != null ? modelOn.get() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.valueColor
                        modelColor = viewModel.getStatusColor();
                    }
                    updateRegistration(5, modelColor);


                    // modelColorGet is not unboxed, so setTextColorOrKeep receives null when the
                    // field or its value is missing.
                    if (modelColor != null) {
                        // read DashboardDeviceItemViewModel.valueColor.get()
                        modelColorGet = modelColor.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.detailVisibility
                        modelVisibility = viewModel.getSwitchVisibility();
                    }
                    updateRegistration(6, modelVisibility);


                    modelVisibilityGet = ViewDataBinding.safeUnbox(modelVisibility != null ? modelVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.statusText
                        modelSubtitle = viewModel.getStatusText();
                    }
                    updateRegistration(7, modelSubtitle);


                    if (modelSubtitle != null) {
                        // read DashboardDeviceItemViewModel.statusText.get()
                        modelSubtitleGet = modelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read DashboardDeviceItemViewModel.statusImageVisibility
                        modelStatusImageVisibility = viewModel.getInactiveVisibility();
                    }
                    updateRegistration(8, modelStatusImageVisibility);


                    modelStatusImageVisibilityGet = ViewDataBinding.safeUnbox(
                            modelStatusImageVisibility != null ? modelStatusImageVisibility.get() : null);
            }
        }
        // Each view write below uses the same mask as the read block that produced its value, so
        // no write uses a value left at its default by a skipped read.
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.deviceIcon, modelOnGet);
        }
        if ((dirtyFlags & 0xe08L) != 0) {
            ViewBindingAdapters.bindDevice(this.deviceIcon, staticData, modelHint, modelStatusGet1);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.nameText,
                    modelSubtitleGet);
        }
        // 0xe00 lies within 0xe08, so modelHintGet has been read whenever this runs. A status-only
        // change (0x8) skips this color update.
        if ((0xe00L & dirtyFlags) != 0) {
            com.prilenia.common.binding.OldBaseTextBindingMethods.setTextColorOrKeep(this.nameText, modelHintGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.nameText, modelEnabledGet);
        }
        // staticData is read only in the 0xe08 block. 0xc00 lies within that mask, so staticData
        // is loaded whenever this runs, while a status or hint change alone does not rebind it.
        if ((0xc00L & dirtyFlags) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.bindDeviceName(this.subtitleText, staticData);
        }
        // The listeners are attached only on a full refresh, because they read viewModel at click
        // time and a new model needs no new listener.
        if ((0x800L & dirtyFlags) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.rootLayout, mCallback2);
            ViewBindingAdapters.setOnThrottledClick(this.arrowIcon, mCallback1);
        }
        if ((0xd00L & dirtyFlags) != 0) {
            this.statusImage.setVisibility(modelStatusImageVisibilityGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, modelNameGet);
            TextViewBindingAdapter.setText(this.detailText, modelNameGet);
        }
        if ((0xc20L & dirtyFlags) != 0) {
            com.prilenia.common.binding.OldBaseTextBindingMethods.setTextColorOrKeep(this.valueText, modelColorGet);
            com.prilenia.common.binding.OldBaseTextBindingMethods.setTextColorOrKeep(this.detailText, modelColorGet);
        }
        if ((0xc04L & dirtyFlags) != 0) {
            this.valueText.setVisibility(modelValueVisibilityGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.detailText.setVisibility(modelVisibilityGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask, so this one bit re-reads and rewrites everything.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeModelValueVisibility((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeModelStatus((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeModelOn((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeModelColor((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeModelVisibility((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeModelStatusImageVisibility((ObservableField<Integer>) object, fieldId);
            case 9:
                return onChangeModelHint((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the notification for a whole-value change, marks the slot dirty. Any other
     * property id leaves the flags alone and returns false, so no rebind is requested.
     */
    private boolean onChangeModelValueVisibility(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelName(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelEnabled(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 maps to 0x200, which also reopens the status and device block through 0xe08.
     */
    private boolean onChangeModelHint(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVisibility(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelColor(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOn(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatusImageVisibility(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatus(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false and changes no state.
        if (30 == variableId) {
            setViewModel((DashboardDeviceItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardDeviceItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 is part of every read mask, so the new model's fields are all read and
            // re-registered in place of the old ones.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int callbackArg, View callbackView) {
        // Each case reads viewModel at click time, so a click that comes before setViewModel does
        // nothing.
        switch (callbackArg) {
            case 1:
                DashboardDeviceItemViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;


                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onDeviceSelected();
                }
                break;

            case 2:

                viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSendCommand();
                }
                break;
        }
    }
}
