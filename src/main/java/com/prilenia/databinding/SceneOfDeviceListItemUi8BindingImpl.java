/*
 * Binds a scene row with three image buttons and a label to a DeviceSceneItemViewModel.
 * setViewModel stores the model and raises bit 0x8. The model's three observables (alpha, icon,
 * enabled) are registered in executeBindings as local fields 0, 1 and 2, and their changes return
 * through onFieldChange as bits 0x1, 0x2 and 0x4. executeBindings clears the bits under the lock,
 * rereads only the values whose own bit, the model bit or the full-pass bit 0x10 is set, and
 * applies them to the views. Taps arrive in onViewClicked by ClickBinding id and are forwarded to
 * the model's SceneClickListener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.devices.scenes.DeviceSceneItemViewModel;
import com.prilenia.ui8.devices.scenes.SceneClickListener;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;

public class SceneOfDeviceListItemUi8BindingImpl extends ThreeButtonBarBinding implements ClickBinding.ClickCallback {

    // region Binding class - boilerplate

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    @Nullable
    private final LoadingBinding includedLayout;
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bits are 0x1 alpha, 0x2 icon, 0x4 enabled, 0x8 view model and 0x10 full pass; the all-ones
     * start value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long firedDirtyFlags = 0xffffffffffffffffL;

    public SceneOfDeviceListItemUi8BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private SceneOfDeviceListItemUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields and matches ids 0 to 2 used with
        // updateRegistration; the three ImageButtons and the TextView are taken from slots 4, 3, 1
        // and 2.
        super(bindingComponent, root, 3, (ImageButton) bindings[4], (ImageButton) bindings[3], (ImageButton) bindings[1], (TextView) bindings[2]);

        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (LoadingBinding) bindings[5];
        this.label.setTag(null);

        setRootTag(root);

        // Ids 1, 2 and 3 come back as sourceId in onViewClicked; executeBindings attaches id 3 to
        // firstButton, id 2 to secondButton and id 1 to thirdButton.
        this.mCallback2 = new ClickBinding(this, 2);
        this.mCallback3 = new ClickBinding(this, 3);
        this.mCallback1 = new ClickBinding(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 alone is enough, because every read and apply mask in executeBindings
            // (0x18, 0x19, 0x1A, 0x1C, 0x1F) includes 0x10.
            firedDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // endregion

    /*
     * This is where we bind the UI to the viewmodel. i.e. Bind visibility/colors/images/strings/etc.
     * Called on binding, and again if any of the properties has changed.
     */
    // region Bind View->ViewModel
    // region Flag updates
    // A field id of 0 means the whole observable changed.
    private boolean updateRegisterViewModelGetEnabledDataBinderObservableBooleanProperty(final ObservableBoolean enabled, final int dirtyFlag) {
        // The observable argument is never read; only the bit matters, because executeBindings
        // fetches the value again from the view model. Any other field id is reported as no
        // change.
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean updateRegisterViewModelGetIconDataBinderObservableIntProperty(final ObservableInt icon, final int dirtyFlag) {
        // Raises the icon bit 0x2, which makes the next pass reread viewModel.icon and reset
        // thirdButton's image.
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean updateRegisterViewModelGetAlphaDataBinderObservableFloatProperty(final ObservableFloat alpha, final int dirtyFlag) {
        // Raises the alpha bit 0x1, which makes the next pass reapply alpha to all three buttons.
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when one of the registered observables changes.
     *
     * @param localFieldId  The local id under which the observable was registered.
     * @param object        The observable that changed.
     * @param fieldId       The field id of the object.
     * @return              True if a binding event occurred.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot given to updateRegistration (0 alpha, 1 icon, 2 enabled), and
        // the casts rely on that pairing, so changing a slot in executeBindings means changing it
        // here as well.
        switch (localFieldId) {
            case 0: {
                result = updateRegisterViewModelGetAlphaDataBinderObservableFloatProperty((ObservableFloat) object, fieldId);
                break;
            }
            case 1: {
                result = updateRegisterViewModelGetIconDataBinderObservableIntProperty((ObservableInt) object, fieldId);
                break;
            }
            case 2: {
                result = updateRegisterViewModelGetEnabledDataBinderObservableBooleanProperty((ObservableBoolean) object, fieldId);
                break;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        final long processedFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes that arrive during the pass raise
            // bits for a later pass instead of being wiped.
            processedFlags = this.firedDirtyFlags;
            this.firedDirtyFlags = 0L;
        }

        boolean viewModelGetEnabledDataBinderObservableBooleanPropertyInternal = false;
        float viewModelGetAlphaDataBinderObservableFloatPropertyInternal = 0.0f;
        @Nullable String labelSceneName = null;
        int viewModelGetIconDataBinderObservableIntPropertyInternal = 0;
        DeviceSceneItemViewModel viewModel = this.viewModel;

        // 0x1F matches any bit; each nested mask adds 0x8 and 0x10 to one value's own bit. For
        // example, a change to enabled alone gives 0x4, so only the 0x1C block runs and alpha,
        // icon and label keep their current view values.
        if ((processedFlags & 0x1FL) != 0L) {
            if ((processedFlags & 0x19L) != 0L) {
                // viewModel.alpha
                final ObservableFloat viewModelGetAlphaDataBinderObservableFloatProperty = (viewModel != null) ? viewModel.getAlpha() : null;
                // Registers this observable in slot 0 in place of any earlier one, so after a
                // model swap the old model's alpha no longer feeds changes.
                updateRegistration(0, viewModelGetAlphaDataBinderObservableFloatProperty);

                // viewModel.alpha.get()
                viewModelGetAlphaDataBinderObservableFloatPropertyInternal = viewModelGetAlphaDataBinderObservableFloatProperty != null ? viewModelGetAlphaDataBinderObservableFloatProperty.get() : 0.0f;
            }
            if ((processedFlags & 0x1AL) != 0L) {
                // viewModel.icon
                final ObservableInt viewModelGetIconDataBinderObservableIntProperty = (viewModel != null) ? viewModel.getIcon() : null;
                updateRegistration(1, viewModelGetIconDataBinderObservableIntProperty);

                // viewModel.icon.get()
                viewModelGetIconDataBinderObservableIntPropertyInternal = viewModelGetIconDataBinderObservableIntProperty != null ? viewModelGetIconDataBinderObservableIntProperty.get() : 0;
            }
            // Scene is not observed, so the label refreshes only when a view model is set or on a
            // full pass.
            if ((processedFlags & 0x18L) != 0L) {
                // viewModel.scene
                final Scene viewModelGetScene = (viewModel != null) ? viewModel.getScene() : null;

                if (viewModelGetScene != null) {
                    // viewModel.scene.name
                    labelSceneName = viewModelGetScene.name;
                }
            }
            if ((processedFlags & 0x1CL) != 0L) {
                // viewModel.enabled
                final ObservableBoolean viewModelGetEnabledDataBinderObservableBooleanProperty = (viewModel != null) ? viewModel.getEnabled() : null;
                updateRegistration(2, viewModelGetEnabledDataBinderObservableBooleanProperty);

                // viewModel.enabled.get()
                viewModelGetEnabledDataBinderObservableBooleanPropertyInternal = viewModelGetEnabledDataBinderObservableBooleanProperty != null ? viewModelGetEnabledDataBinderObservableBooleanProperty.get() : false;
            }
        }
        if ((processedFlags & 0x19L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            // viewModel.alpha.get()
            firstButton.setAlpha(viewModelGetAlphaDataBinderObservableFloatPropertyInternal);
            secondButton.setAlpha(viewModelGetAlphaDataBinderObservableFloatPropertyInternal);
            thirdButton.setAlpha(viewModelGetAlphaDataBinderObservableFloatPropertyInternal);
        }
        if ((processedFlags & 0x1CL) != 0L) {
            // viewModel.enabled.get()
            ViewBindingAdapter.setOnClick(this.firstButton, this.mCallback3, viewModelGetEnabledDataBinderObservableBooleanPropertyInternal);
            ViewBindingAdapter.setOnClick(this.secondButton, this.mCallback2, viewModelGetEnabledDataBinderObservableBooleanPropertyInternal);
            ViewBindingAdapter.setOnClick(this.thirdButton, this.mCallback1, viewModelGetEnabledDataBinderObservableBooleanPropertyInternal);
        }
        if ((processedFlags & 0x1AL) != 0L) {
            // Only thirdButton's image follows viewModel.icon; the other two buttons' images are
            // not touched here.
            ViewBindingAdapters.setImageResIfNotNull(thirdButton, viewModelGetIconDataBinderObservableIntPropertyInternal);
        }
        if ((processedFlags & 0x18L) != 0L) {
            // viewModel.scene.name
            TextViewBindingAdapter.setText(label, labelSceneName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (firedDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // BR.viewModel is the only variable accepted; any other id returns false without changing
        // anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.devices.scenes.DeviceSceneItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // endregion

    // region Listeners/Bindings
    public void setViewModel(@Nullable final DeviceSceneItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 reaches every read block, so a new model refreshes all four values and moves
            // the three registrations to its observables.
            firedDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // ClickBinding.ClickCallback
    public final void onViewClicked(int sourceId, View view) {
        // Copying the model into a local keeps the null check and the call on the same object even
        // if setViewModel runs in between.
        final DeviceSceneItemViewModel viewModel = this.viewModel;
        switch (sourceId) {
            // Id 1 (thirdButton) enables the scene, id 2 (secondButton) opens it, and id 3
            // (firstButton) deletes it by scene id. Each does nothing without a model or listener,
            // and delete also needs a scene.
            case 1: {
                if (viewModel != null) {
                    final SceneClickListener listener = viewModel.getClickListener();
                    if (listener != null) {
                        listener.onEnableScene(viewModel.getSceneData());
                    }
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    final SceneClickListener listener = viewModel.getClickListener();
                    if (listener != null) {
                        listener.onSceneClick(viewModel.getSceneData());
                    }
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    final SceneClickListener listener = viewModel.getClickListener();
                    if (listener != null) {
                        final Scene scene = viewModel.getScene();
                        if (scene != null) {
                            listener.onDeleteScene(scene.id);
                        }
                    }
                }
                break;
            }
        }
    }
    // endregion
    // endregion
}
