/*
 * Shows a tech support page from a state object of observable fields, and sends switch and copy
 * actions to a separate presenter set through setState. The constructor takes the ten mapped views
 * and wires the switch and the copy button once. Every later change, whether a new state, a new
 * presenter or any observed field, only sets a dirty bit and requests a rebind. Each rebind
 * ignores which bit was set and rewrites every view from the state.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prilenia.techsupport.TechSupportPresenting;
import com.prilenia.techsupport.TechSupportState;

import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Binds layout fragment_tech_support: the tech support page.
 */
public class FragmentTechSupportBinding extends TechSupportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImage, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentTechSupportBinding(DataBindingComponent bindingComponent, View root) {
        // There are ten slots: 1 and 2 hold the id-only logo and refresh views, and 3 to 9 hold
        // the text views, switch and copy button taken in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentTechSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ImageView) bindings[1]
                , (SwipeRefreshLayout) bindings[2]);
        controllerKeyText = (TextView) bindings[3];
        firmwareVersionText = (TextView) bindings[4];
        connectionStatusText = (TextView) bindings[5];
        appVersionText = (TextView) bindings[6];
        supportSwitch = (Switch) bindings[7];
        sshKeyText = (TextView) bindings[8];
        copyButton = (Button) bindings[9];
        setRootTag(root);
        // The switch asks for the other state only when a person turned it (not when the state
        // was bound into it); the presenter reloads the state from the hub afterwards.
        supportSwitch.setOnCheckedChangeListener((v, checked) -> {
            // Example: with supportEnabled false, a user turning the switch on gives checked true,
            // which differs, so the presenter is asked for true. When a rebind later sets the
            // switch to the model's new true value, checked equals supportEnabled and nothing is
            // sent. Both the presenter and the state must be set.
            if (techSupportState != null && viewModel != null && checked != viewModel.supportEnabled.get()) {
                techSupportState.setTechSupportStatus(checked);
            }
        });
        // Without a presenter the click is ignored.
        copyButton.setOnClickListener(v -> { if (techSupportState != null) techSupportState.copySshKey(); });
        invalidateAll();
    }

    private final TextView controllerKeyText;
    private final TextView firmwareVersionText;
    private final TextView connectionStatusText;
    private final TextView appVersionText;
    private final Switch supportSwitch;
    private final TextView sshKeyText;
    private final Button copyButton;

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((TechSupportState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TechSupportState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setState(TechSupportPresenting techSupportState) {
        this.techSupportState = techSupportState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change to any registered field, whatever its field id, sets bit 0x4 and returns true
        // so a rebind is scheduled.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * The page's state: the hub's key, firmware, connection and the app's version; the remote
     * support switch (shown once the page has loaded where tech support is available) with the
     * hub's state; the SSH key and its copy button while there is a key.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TechSupportState state = viewModel;
        // With no state the pass stops early and the views keep what they last showed.
        if (state == null) return;
        // Slots 0 to 7 route changes of these eight fields back to onFieldChange. Each field is
        // dereferenced below without a null check, so the state must have all of them set.
        updateRegistration(0, state.controllerKey);
        updateRegistration(1, state.firmwareVersion);
        updateRegistration(2, state.connectionStatus);
        updateRegistration(3, state.appVersion);
        updateRegistration(4, state.sshKey);
        updateRegistration(5, state.supportEnabled);
        updateRegistration(6, state.loaded);
        updateRegistration(7, state.notAvailable);
        TextViewBindingAdapter.setText(controllerKeyText, state.controllerKey.get());
        TextViewBindingAdapter.setText(firmwareVersionText, state.firmwareVersion.get());
        TextViewBindingAdapter.setText(connectionStatusText, state.connectionStatus.get());
        TextViewBindingAdapter.setText(appVersionText, state.appVersion.get());
        String key = state.sshKey.get();
        TextViewBindingAdapter.setText(sshKeyText, key);
        // Example: a null or empty key hides both the key text and the copy button; "abc" shows
        // them.
        boolean hasKey = key != null && !key.isEmpty();
        sshKeyText.setVisibility(hasKey ? View.VISIBLE : View.GONE);
        copyButton.setVisibility(hasKey ? View.VISIBLE : View.GONE);
        // The adapter only changes the switch when the value differs, and the change listener then
        // sees a value equal to supportEnabled, so binding never sends a status request.
        CompoundButtonBindingAdapter.setChecked(supportSwitch, state.supportEnabled.get());
        // Example: loaded true with notAvailable true hides the switch; it shows only for loaded
        // true and notAvailable false.
        supportSwitch.setVisibility(state.loaded.get() && !state.notAvailable.get() ? View.VISIBLE : View.GONE);
    }
}
