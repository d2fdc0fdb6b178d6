/*
 * Binds a layout holding a scroll view and two included child bindings to a EulaViewModel and a
 * EulaPresenter. One include is for a button area and the other for device info. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later clears the bits
 * under the lock, forwards only the changed values into both includes, and then runs the includes'
 * own pending bindings. Bit 1 tracks the view model, bit 2 the presenter and bit 4 a full
 * invalidation. The constructor sets bit 4, so the first pass pushes both values.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.ui8.addcontroller.eula.EulaPresenter;
import com.prilenia.ui8.addcontroller.eula.EulaViewModel;
import com.lordemex.android.R;

public class CongratulationBindingImpl extends FragmentCongratulationUi8Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final FragmentCongratulationButtonUi8Binding buttonInclude;
    private final ScrollView scrollView;
    private final FragmentCongratulationDeviceInfoUi8Binding deviceInfoInclude;
    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    static {
        // Slot 0 (the root) includes the button layout at binding index 3, and slot 1 (the scroll
        // view) includes the device info layout at index 2. The 4 matches the size of the bindings
        // array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"fragment_congratulation_button_ui8"}, new int[]{3}, new int[]{R.layout.fragment_congratulation_button_ui8});
        sIncludes.setIncludes(1, new String[]{"fragment_congratulation_device_info_ui8"}, new int[]{2}, new int[]{R.layout.fragment_congratulation_device_info_ui8});
        sViewsWithIds = null;
    }

    public CongratulationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CongratulationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonInclude = (FragmentCongratulationButtonUi8Binding) bindings[3];
        setContainedBinding(buttonInclude);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.deviceInfoInclude = (FragmentCongratulationDeviceInfoUi8Binding) bindings[2];
        setContainedBinding(deviceInfoInclude);
        setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings passes both variables, even null
        // ones, to the includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include also counts, so this reports true while a child still has
        // unapplied changes even if this binding's own bits are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.deviceInfoInclude.hasPendingBindings()) {
            return true;
        }
        if (this.buttonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any partial bits, and bit 4 alone satisfies
            // both masks in executeBindings. The includes are invalidated too, so their views are
            // rebound in the same pass.
            this.mDirtyFlags = 4L;
        }
        this.deviceInfoInclude.invalidateAll();
        this.buttonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.deviceInfoInclude.setLifecycleOwner(lifecycleOwner);
        this.buttonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 20 carries the view model and 4 the presenter. The casts throw
        // ClassCastException if the object has another type. Any other id returns false and
        // changes no state.
        if (20 == variableId) {
            setEulaViewModel((EulaViewModel) variable);
        } else if (4 == variableId) {
            setEulaPresenter((EulaPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEulaPresenter(EulaPresenter EulaPresenter) {
        this.eulaPresenter = EulaPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEulaViewModel(EulaViewModel EulaViewModel) {
        this.eulaViewModel = EulaViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks its
            // bit for the next pass instead of having it wiped afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EulaViewModel eulaViewModel = this.eulaViewModel;
        EulaPresenter eulaPresenter = this.eulaPresenter;
        // Mask 6 is bit 2 (the EulaPresenter field changed) or bit 4 (full rebind).
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonInclude.setEulaItem(eulaPresenter);
            // The presenter goes to the button include's setEulaItem and the device info include's
            // setEulaViewModel. Example: after only setEulaPresenter, dirtyFlags is 2, so 2 & 6
            // runs this block while 2 & 5 is zero and the view model block is skipped.
            this.deviceInfoInclude.setEulaViewModel(eulaPresenter);
        }
        // Mask 5 is bit 1 (the EulaViewModel field changed) or bit 4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.buttonInclude.setEulaPage(eulaViewModel);
            this.deviceInfoInclude.setEulaPresenter(eulaViewModel);
        }
        // Runs each include's pending bindings now, so their views take the values just passed in
        // rather than waiting for a separate pass.
        ViewDataBinding.executeBindingsOn(this.deviceInfoInclude);
        ViewDataBinding.executeBindingsOn(this.buttonInclude);
    }
}
