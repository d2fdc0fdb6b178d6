/*
 * Connects the unit settings page's views to a view model and a presenter. The constructor wires
 * user actions to presenter calls and schedules a first bind. Each setter or observed field change
 * marks the binding dirty and requests a rebind. executeBindings then copies every state value
 * into the views, whichever bit was set, and registers each observable so its later changes fire
 * onFieldChange.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.prilenia.ui8.unitsettings.UnitSettingsPresenter;
import com.prilenia.ui8.unitsettings.UnitSettingsViewModel;

import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Binds layout fragment_unit_settings: the unit settings page.
 */
public class FragmentUnitSettingsBinding extends UnitSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots 1 to 10, which the private constructor casts to their
        // view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.switchOne, 2);
        sViewsWithIds.put(R.id.textOne, 3);
        sViewsWithIds.put(R.id.textTwo, 4);
        sViewsWithIds.put(R.id.textThree, 5);
        sViewsWithIds.put(R.id.textFour, 6);
        sViewsWithIds.put(R.id.textFive, 7);
        sViewsWithIds.put(R.id.textSix, 8);
        sViewsWithIds.put(R.id.switchTwo, 9);
        sViewsWithIds.put(R.id.switchThree, 10);
    }

    /**
     * Starts with all bits set so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentUnitSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentUnitSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, matching registration ids 0 to 11 in
        // executeBindings.
        super(bindingComponent, root, 12
                , (ImageView) bindings[1]
                , (Switch) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Switch) bindings[9]
                , (Switch) bindings[10]);
        setRootTag(root);
        // The name is saved when typing is done; the icon clears it; the location and time zone
        // rows open their editors; a switch sends its format only when a person changed it (not
        // when the state was bound into it).
        textOne.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for any other action, or with no presenter, leaves the keyboard
            // action to the view's default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE || mPresenter == null) return false;
            mPresenter.saveControllerName(v.getText().toString());
            return true;
        });
        icon.setOnClickListener(v -> { if (mPresenter != null) mPresenter.resetControllerName(); });
        textThree.setOnClickListener(v -> { if (mPresenter != null) mPresenter.submitAddress(); });
        textFour.setOnClickListener(v -> { if (mPresenter != null) mPresenter.openAddressEditor(); });
        switchOne.setOnCheckedChangeListener((v, checked) -> {
            // Comparing with the state stops the echo from executeBindings: setChecked(true) while
            // getFahrenheit() is true gives checked == state, so no presenter call.
            if (mPresenter != null && mState != null && checked != mState.getFahrenheit().get()) mPresenter.setTemperatureFahrenheit(checked);
        });
        switchTwo.setOnCheckedChangeListener((v, checked) -> {
            if (mPresenter != null && mState != null && checked != mState.getTwelveHourClock().get()) mPresenter.setTimeFormat12Hours(checked);
        });
        switchThree.setOnCheckedChangeListener((v, checked) -> {
            if (mPresenter != null && mState != null && checked != mState.getUsDateFormat().get()) mPresenter.setDateFormatUs(checked);
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; executeBindings does not test
            // individual bits.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model can be set by variable id; the presenter is set only through
        // setPresenter.
        if (BR.viewModel == variableId) {
            setState((UnitSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(UnitSettingsViewModel state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(UnitSettingsPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Returning true makes the base binding schedule a rebind for any observed field change,
        // whatever field id it reports.
        return true;
    }

    /**
     * Shows the state's fields (whose names differ from what the fragment writes into them):
     * timezone holds the hub's name, temperatureFormat its serial, address the location,
     * controllerName the time zone; each format switch shows its current label (timeFormat,
     * zipCode, city). metric shows the switches; enabled lets the hub's details be edited.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags before reading the state, so a change that arrives during the bind
            // requests another pass.
            mDirtyFlags = 0;
        }
        UnitSettingsViewModel state = mState;
        // With no state the views keep their last values and the earlier registrations stay in
        // place.
        if (state == null) return;
        ObservableField<?>[] texts = {state.getTimezone(), state.getTemperatureFormat(), state.getAddress(),
                state.getControllerName(), state.getTimeFormat(), state.getZipCode(), state.getCity()};
        TextView[] views = {textOne, textTwo, textThree, textFour, switchOne, switchTwo, switchThree};
        for (int i = 0; i < texts.length; i++) {
            updateRegistration(i, texts[i]);
            // The seven fields pair by index with the seven views, so field i is registered under
            // id i. Each value must be a CharSequence or null for the cast.
            TextViewBindingAdapter.setText(views[i], (CharSequence) texts[i].get());
        }
        // The five boolean observables take ids 7 to 11, giving 12 registrations in total.
        updateRegistration(7, state.getFahrenheit());
        updateRegistration(8, state.getTwelveHourClock());
        updateRegistration(9, state.getUsDateFormat());
        updateRegistration(10, state.getMetric());
        updateRegistration(11, state.getEnabled());
        // Runs after the listeners are attached, so any check change fires a listener, which then
        // sees a value equal to the state and skips the presenter.
        CompoundButtonBindingAdapter.setChecked(switchOne, state.getFahrenheit().get());
        CompoundButtonBindingAdapter.setChecked(switchTwo, state.getTwelveHourClock().get());
        CompoundButtonBindingAdapter.setChecked(switchThree, state.getUsDateFormat().get());
        // When metric is false, all three switches are removed from the layout instead of only
        // being hidden.
        int formats = state.getMetric().get() ? View.VISIBLE : View.GONE;
        switchOne.setVisibility(formats);
        switchTwo.setVisibility(formats);
        switchThree.setVisibility(formats);
        boolean enabled = state.getEnabled().get();
        // Only the name field, its clear icon and the two editor rows are gated. textTwo and the
        // switches stay enabled.
        textOne.setEnabled(enabled);
        icon.setEnabled(enabled);
        textThree.setEnabled(enabled);
        textFour.setEnabled(enabled);
    }
}
