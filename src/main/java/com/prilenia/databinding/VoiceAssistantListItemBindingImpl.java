/*
 * Binds a VoiceAssistantItemViewModel to one list row. The voiceAssistantName field sets the
 * title, the enabled field shows or hides an indicator view, and the imageResource int sets the
 * mic icon. Each of those three observables occupies a registration slot. Their change callbacks,
 * setViewModel and invalidateAll only set bits in mDirtyFlags, and executeBindings re-reads just
 * the values whose bits are set. Taps on the mic button and on the row go through ClickBinding ids
 * into onViewClicked, and both pass the view model's device item to its listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.voiceassistants.VoiceAssistantItemViewModel;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class VoiceAssistantListItemBindingImpl extends VoiceAssistantListItemBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final RootViewBinding3 includedContent;
    @NonNull
    private final View viewIndicator;
    // listeners
    private final View.OnClickListener micClickListener;
    private final View.OnClickListener rootClickListener;

    public VoiceAssistantListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: the root at 0, the indicator at 1, the icon at 2, the title at 3,
        // the mic button at 4 and an included layout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private VoiceAssistantListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2 for enabled, voiceAssistantName and
        // imageResource. The views are passed in the base class's title, button, icon order, which
        // differs from their index order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.titleText.setTag(null);
        this.micButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The include is bound only when its view exists in this layout; otherwise the field is
        // null.
        this.includedContent = (bindings[5] != null) ? RootViewBinding3.bind((View) bindings[5]) : null;
        this.viewIndicator = (View) bindings[1];
        this.viewIndicator.setTag(null);
        this.micIcon.setTag(null);
        setRootTag(root);
        // listeners
        micClickListener = new ClickBinding(this, 2);
        // Id 1 belongs to the row click and id 2 to the mic button, and onViewClicked handles both
        // ids with the same logic.
        rootClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit and lies inside every mask in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10). The first pass therefore sets every view and
                // attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((VoiceAssistantItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VoiceAssistantItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a replaced view model. All three value masks include it, so every field is
            // re-read from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is enabled, 1 is voiceAssistantName
        // and 2 is imageResource. The casts depend on that mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Only field id 0 is treated as a value change; other ids return false without marking
        // anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEnabledGetValueViewVISIBLE = 0;
        VoiceAssistantItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLabelGetValue = null;
        int viewModelSelectedIndexGetValue = 0;
        boolean viewModelEnabledGetValue = false;
        ObservableField<java.lang.Boolean> viewModelEnabled = null;
        ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.Boolean viewModelEnabledGetValueJavaLangObjectNull = null;
        ObservableInt viewModelSelectedIndex = null;

        // 0x1f covers all five input bits, so nothing is read when no input bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10. For example, a change of enabled alone gives 0x1 & 0x19 =
            // 0x1, so only enabled is re-read while the title and icon keep their values.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    // Registering null when there is no view model removes the listener from the
                    // earlier field.
                    updateRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGetValueJavaLangObjectNull = viewModelEnabled.get();
                }
                // A missing field or a null Boolean unboxes to false. The indicator then gets GONE
                // rather than INVISIBLE, so it takes no space.
                viewModelEnabledGetValue = safeUnbox(viewModelEnabledGetValueJavaLangObjectNull);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelEnabledGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.enabled.get() ? View.VISIBLE : View.GONE
                viewModelEnabledGetValueViewVISIBLE = ((viewModelEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is 0x2 | 0x8 | 0x10, the mask for the title text.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voiceAssistantName
                        viewModelLabel = viewModel.getVoiceAssistantName();
                    }
                    updateRegistration(1, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.voiceAssistantName.get()
                    viewModelLabelGetValue = viewModelLabel.get();
                }
            }
            // 0x1c is 0x4 | 0x8 | 0x10. A null field or view model leaves the resource id at 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageResource
                        viewModelSelectedIndex = viewModel.getImageResource();
                    }
                    updateRegistration(2, viewModelSelectedIndex);


                if (viewModelSelectedIndex != null) {
                    // read viewModel.imageResource.get()
                    viewModelSelectedIndexGetValue = viewModelSelectedIndex.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelLabelGetValue);
        }
        // The click listeners depend on no model value, so they are set only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.micButton.setOnClickListener(micClickListener);
            // The row goes through the throttled click adapter, while the mic button gets a plain
            // listener.
            ViewBindingAdapters.setOnThrottledClick(this.rootLayout, rootClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.viewIndicator.setVisibility(viewModelEnabledGetValueViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The int is passed straight through as a drawable resource id.
            this.micIcon.setImageResource(viewModelSelectedIndexGetValue);
        }
    }
    // Listeners
    @Override
    public final void onViewClicked(int mInternalId, View view) {
        // Both ids call the listener with getVoiDeviceItem(). Nothing happens when the view model
        // or its listener is null.
        switch(mInternalId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel.listener
                ValueHandler<DeviceWithStaticData> viewModelListener = null;
                // ViewModel
                VoiceAssistantItemViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModelListener = viewModel.getListener();
                    if (viewModelListener != null) {
                        viewModelListener.handle(viewModel.getVoiDeviceItem());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel.listener
                ValueHandler<DeviceWithStaticData> viewModelListener = null;
                // ViewModel
                VoiceAssistantItemViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModelListener = viewModel.getListener();
                    if (viewModelListener != null) {
                        viewModelListener.handle(viewModel.getVoiDeviceItem());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.voiceAssistantName
        flag 2 (0x4L): viewModel.imageResource
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.enabled.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.enabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
