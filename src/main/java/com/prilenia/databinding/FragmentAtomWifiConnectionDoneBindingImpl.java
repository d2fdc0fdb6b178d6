/*
 * Binds a connection-done screen to a ConnectionDoneViewModel. Two ObservableFields (message text
 * and icon resource) and three LiveData values (subtitle, title and a processing flag) are each
 * registered in their own slot. A change in any of them, or a new view model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings reads each dirty source, formats the subtitle
 * and title values into resource strings, and updates the icon, an overlay's visibility and three
 * text views. The continue button's click calls onDoneClicked on the current view model.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel;

public class FragmentAtomWifiConnectionDoneBindingImpl extends ConnectionDoneBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views carry no binding expression; mapBindings stores them at indexes 7 to 11 so
        // the base class can expose them, while indexes 0 to 6 are the tagged, bound views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.lordemex.android.R.id.startGuideH, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.endGuideH, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.startGuideV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.endGuideV, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.tvTitle, 11);
    }
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView6;
    private final View.OnClickListener mCallback36;
    // Bit mask of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public FragmentAtomWifiConnectionDoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAtomWifiConnectionDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 5 reserves observable slots 0 to 4, one for each view-model source read in
        // executeBindings.
        super(bindingComponent, root, 5,
                (Guideline) bindings[8],
                (Guideline) bindings[10],
                (ImageView) bindings[2],
                (Button) bindings[5],
                (Guideline) bindings[7],
                (Guideline) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[11]
        );

        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.continueButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // The single ClickBinding uses source id 1, and onViewClicked does not check it.
        this.mCallback36 = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        String message;
        String serialText;
        String macText;
        Integer iconResource;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConnectionDoneViewModel connectionDoneViewModel = this.mViewModel;
        // Recomputed only when bit 16, 32 or 64 is set, and read only under that same mask 112.
        boolean processing = false;
        // 127 is the union of all bits, so when it yields 0 nothing is dirty and every update
        // below is skipped too.
        if ((j & 127) != 0) {
            // Mask 97 = 64 + 32 + 1: the message is reread on a full rebind, on a new view model,
            // or when the message field in slot 0 changes.
            if ((j & 97) != 0) {
                ObservableField<String> messageField;
                if (connectionDoneViewModel != null) {
                    messageField = connectionDoneViewModel.getMessage();
                } else {
                    messageField = null;
                }
                updateRegistration(0, messageField);
                if (messageField != null) {
                    message = messageField.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // Mask 98 adds bit 2, the subtitle LiveData in slot 1; its value is formatted into the
            // MAC format string and shown in titleText, not subtitleText.
            if ((j & 98) != 0) {
                LiveData subtitleData;
                if (connectionDoneViewModel != null) {
                    subtitleData = connectionDoneViewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                // updateLiveDataRegistration observes the LiveData only while a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(1, subtitleData);
                CharSequence sequence = subtitleData != null ? (CharSequence) subtitleData.getValue() : null;
                macText = String.format(this.titleText.getResources().getString(com.lordemex.android.R.string.ui7_connect_controller_wireless_atom_connected_mac_format), sequence);
            } else {
                macText = null;
            }
            // Mask 100 adds bit 4, the title LiveData in slot 2, which is formatted with the
            // serial-number format string and shown in subtitleText.
            if ((j & 100) != 0) {
                LiveData titleData;
                if (connectionDoneViewModel != null) {
                    titleData = connectionDoneViewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                CharSequence sequence = titleData != null ? (CharSequence) titleData.getValue() : null;
                serialText = String.format(this.subtitleText.getResources().getString(com.lordemex.android.R.string.ui7_connect_controller_wireless_atom_connected_sn_format), sequence);
            } else {
                serialText = null;
            }
            // Mask 104 adds bit 8, the icon resource field in slot 3.
            if ((j & 104) != 0) {
                ObservableField<Integer> iconField;
                if (connectionDoneViewModel != null) {
                    iconField = connectionDoneViewModel.getIconResource();
                } else {
                    iconField = null;
                }
                updateRegistration(3, iconField);
                if (iconField != null) {
                    iconResource = iconField.get();
                } else {
                    iconResource = null;
                }
            } else {
                iconResource = null;
            }
            if ((j & 112) != 0) {
                LiveData processingData;
                if (connectionDoneViewModel != null) {
                    processingData = connectionDoneViewModel.getProcessing();
                } else {
                    processingData = null;
                }
                updateLiveDataRegistration(4, processingData);
                // safeUnbox turns a missing view model, LiveData or value into false, so
                // processing stays false until the LiveData holds true.
                processing = ViewDataBinding.safeUnbox(processingData != null ? (Boolean) processingData.getValue() : null);
            }
        } else {
            macText = null;
            message = null;
            serialText = null;
            iconResource = null;
        }
        // Example: after invalidateAll, j is 64, which matches every mask below, so all views are
        // written and the click listener is installed. A later icon change gives j = 8, and only
        // the icon is updated.
        if ((104 & j) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.icon, iconResource);
        }
        if ((112 & j) != 0) {
            ViewBindingAdapters.setVisibleIf(this.mboundView6, processing);
        }
        // The click listener depends only on bit 64, so it is set once per full rebind and not
        // when the view model changes.
        if ((64 & j) != 0) {
            this.continueButton.setOnClickListener(this.mCallback36);
        }
        if ((98 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, macText);
        }
        if ((100 & j) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, serialText);
        }
        if ((j & 97) != 0) {
            TextViewBindingAdapter.setText(this.detailText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough because each mask in executeBindings includes it.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration order (0 message, 1 subtitle, 2 title, 3 icon, 4
        // processing), and each handler sets bit 2^n for its slot n.
        switch (localFieldId) {
            case 0:
                return onSsidChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onMacChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onSerialChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onSignalChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onConnectedChanged((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSsidChanged(ObservableField<String> messageField, int fieldId) {
        // Only fieldId 0 counts; any other id returns false and schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onMacChanged(MutableLiveData<CharSequence> subtitleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onSerialChanged(MutableLiveData<CharSequence> titleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onSignalChanged(ObservableField<Integer> iconField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onConnectedChanged(MutableLiveData<Boolean> processingData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 32 is reported as unknown by returning false.
        if (32 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ConnectionDoneViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(ConnectionDoneViewModel connectionDoneViewModel) {
        this.mViewModel = connectionDoneViewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so a new view model re-registers all five sources and
            // refreshes every view except the click listener.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        ConnectionDoneViewModel viewModel = this.mViewModel;
        // With no view model set, the click does nothing.
        if (viewModel != null) {
            viewModel.onDoneClicked();
        }
    }
}
