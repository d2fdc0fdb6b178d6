/*
 * Binds a device-controls card whose layout has no variables or observables, so its real work
 * happens once, in the constructor. mapBindings walks the root and fills a 25-slot array using the
 * id table below. The constructor hands eight of those views to DeviceControlsBinding, keeps the
 * card, a LinearLayout and fifteen included sub-bindings, then tags the root and calls
 * invalidateAll. Later binding passes change no view and only clear the dirty flag.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Static card layout; it has no variables and no observables, and it only wires its views and
 * included sub-bindings.
 */
public class DashboardDeviceControlsDialogFragmentBindingImpl extends DeviceControlsBinding {

    /**
     * Null means mapBindings gets no include table; the constructor still reads slots 3 to 17 and
     * treats each one as optional.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a layout id to its slot. It is static, built once when the class loads and shared by
     * every instance.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map views into slots 18 to 24, after the included layouts in slots 3 to 17.
        sViewsWithIds.put(com.lordemex.android.R.id.containerLL, 18);
        sViewsWithIds.put(com.lordemex.android.R.id.closeIV, 19);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostatControl, 20);
        // Slot 21 reaches the superclass cast to DeviceElectricMeterControl, so the view with this
        // id must be of that type or construction throws ClassCastException.
        sViewsWithIds.put(com.lordemex.android.R.id.plugControl, 21);
        sViewsWithIds.put(com.lordemex.android.R.id.deviceHousePluginControl, 22);
        sViewsWithIds.put(com.lordemex.android.R.id.domeSirenControl, 23);
        sViewsWithIds.put(com.lordemex.android.R.id.dynamicLayout, 24);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll sets the
     * value to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    private final androidx.cardview.widget.CardView mCardView;

    /**
     * Each sub-binding is created once and never rebound, because executeBindings does nothing
     * with it; it is null when its slot was empty.
     */
    private final LinearLayoutBinding2 mContainerBinding;
    private final LinearLayout mContainerLayout;
    private final DeviceControlBinding mCloseBinding;
    private final MasterSwitchBinding mThermostatBinding;
    private final SonosControlBinding mPlugBinding;

    private final VirtualControlBinding mHousePluginBinding;
    private final DeviceSelectBinding mDomeSirenBinding;
    private final DeviceStatusBinding mElectricMeterBinding;
    private final CameraControlBinding mDeviceBinding;
    private final DeviceSliderBinding mDeviceTypeBinding;
    private final WindowCoveringControlsBinding mDynamicBinding;
    private final AlarmPartitionBinding mSirenBinding;
    private final QubinoControlBinding mMeterBinding;
    private final SamsungApplianceBinding mPluginBinding;
    private final DeviceRelayControlBinding mGaugeBinding;
    private final SirenControlsBinding mLayoutBinding;

    public DashboardDeviceControlsDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 25 must stay above the highest index used, which is 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DashboardDeviceControlsDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Passes 0 observable slots, which matches onFieldChange handling none. The eight casts
        // must match the superclass parameter types in order. Slot 1 is a tagged view; the others
        // come from the id table.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (com.prilenia.devices.views.DeviceHousePluginControl) bindings[22]
                , (com.prilenia.devices.views.DeviceTypeItemLayout) bindings[1]
                , (com.prilenia.devices.views.DeviceDomeSirenControl) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (com.prilenia.devices.views.DeviceElectricMeterControl) bindings[21]
                , (com.prilenia.devices.views.DeviceThermostatControl) bindings[20]
        );
        // Views found through binding tags (slots 0, 1 and 2) have the tag cleared so that getTag
        // is free for other code.
        this.deviceTypeItemLayout.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardView.setTag(null);
        // Each include may be absent from a given layout variant, so a null slot leaves that
        // sub-binding null; callers must check it.
        this.mContainerBinding = bindings[17] != null ? LinearLayoutBinding2.bind((View) bindings[17]) : null;
        // Slot 2 is cast without a null check, so unlike the includes it must be present, or
        // setTag throws NullPointerException.
        this.mContainerLayout = (LinearLayout) bindings[2];
        this.mContainerLayout.setTag(null);
        this.mCloseBinding = bindings[3] != null ? DeviceControlBinding.bind((View) bindings[3]) : null;
        this.mThermostatBinding = bindings[12] != null ? MasterSwitchBinding.bind((View) bindings[12]) : null;
        this.mPlugBinding = bindings[13] != null ? SonosControlBinding.bind((View) bindings[13]) : null;
        this.mHousePluginBinding = bindings[14] != null ? VirtualControlBinding.bind((View) bindings[14]) : null;
        this.mDomeSirenBinding = bindings[15] != null ? DeviceSelectBinding.bind((View) bindings[15]) : null;
        this.mElectricMeterBinding = bindings[16] != null ? DeviceStatusBinding.bind((View) bindings[16]) : null;
        this.mDeviceBinding = bindings[4] != null ? CameraControlBinding.bind((View) bindings[4]) : null;
        this.mDeviceTypeBinding = bindings[5] != null ? DeviceSliderBinding.bind((View) bindings[5]) : null;
        this.mDynamicBinding = bindings[6] != null ? WindowCoveringControlsBinding.bind((View) bindings[6]) : null;
        this.mSirenBinding = bindings[7] != null ? AlarmPartitionBinding.bind((View) bindings[7]) : null;
        this.mMeterBinding = bindings[8] != null ? QubinoControlBinding.bind((View) bindings[8]) : null;
        this.mPluginBinding = bindings[9] != null ? SamsungApplianceBinding.bind((View) bindings[9]) : null;
        this.mGaugeBinding = bindings[10] != null ? DeviceRelayControlBinding.bind((View) bindings[10]) : null;
        this.mLayoutBinding = bindings[11] != null ? SirenControlsBinding.bind((View) bindings[11]) : null;
        // Stores this binding on the root, so binding the same root again finds it instead of
        // mapping the views anew.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; the flags are cleared only so that hasPendingBindings turns
            // false.
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any slot, so no change notification schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Reports every variable as set even though it stores none.
            return true;
    }
}
