/*
 * Generated binding for one row of the add-voice-assistant list: an image, a name, a divider and a
 * clickable container. mDirtyFlags uses bit 1 for a change in the observed first-item flag, bit 2
 * for a new view model and bit 4 for a full rebind. executeBindings snapshots and clears them,
 * then refreshes only the views whose mask overlaps. Clicks come back through onViewClicked, which
 * hands the uuid to the view model's listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantItemViewModel;

public class AddVoiceAssistantListItemBindingImpl extends AddVoiceAssistantBinding implements ClickBinding.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final RootViewBinding3 includeIcon;
    private final OnClickListener mCallback;
    private final View divider;
    private final TextView titleTV;
    private long mDirtyFlags;

    public AddVoiceAssistantListItemBindingImpl(DataBindingComponent component, View root) {
        // mapBindings gathers 5 views: 0 the container, 1 the divider, 2 the image, 3 the title,
        // and 4 the included icon layout's root, which may be absent.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private AddVoiceAssistantListItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observed-field slot, slot 0, is reserved for the view model's first-item flag.
        super(component, root, 1, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.includeIcon = bindings[4] != null ? RootViewBinding3.bind((View) bindings[4]) : null;
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.titleTV = (TextView) bindings[3];
        this.titleTV.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // The click listener is built once here; the bit 4 that invalidateAll sets then lets the
        // first pass attach it to the container.
        this.mCallback = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with bit 4 alone. Bit 4 lies inside all three masks, 7, 6
            // and 4, so the first pass sets every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddVoiceAssistantItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddVoiceAssistantItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelected(ObservableField<Boolean> viewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean firstItem = false;
        String name = null;
        int position = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddVoiceAssistantItemViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change re-reads the first-item flag and
        // re-registers slot 0, moving observation to a newly set view model's field.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                // The image and the name are plain getters, not observed, so they refresh only on a new
                // view model or a full rebind (mask 6).
                position = viewModel.getImageResource();
                name = viewModel.getName();
            }
            ObservableField<Boolean> viewModelSelected = null;
            if (viewModel != null) {
                viewModelSelected = viewModel.getFirstItemFlag();
            }
            updateRegistration(0, viewModelSelected);
            // A null view model or a null field value unboxes to false, so firstItem is false and
            // the divider gets false.
            firstItem = safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
        }
        if ((4 & dirtyFlags) != 0) {
            // mCallback never changes, so it is attached only on a full rebind, not on each view
            // model change.
            this.container.setOnClickListener(this.mCallback);
        }
        if ((7 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibleIf(this.divider, firstItem);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleTV, name);
            // position holds the image resource id; with no view model it stays 0 and name stays
            // null.
            this.imageView.setImageResource(position);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        AddVoiceAssistantItemViewModel addVoiceAssistantItemViewModel = this.viewModel;
        // Nothing happens unless both the view model and its listener are set. sourceId is not
        // consulted, since this row creates only one click callback.
        if ((addVoiceAssistantItemViewModel != null ? 1 : 0) != 0) {
            ValueHandler<String> listener = addVoiceAssistantItemViewModel.getListener();
            if ((listener != null ? 1 : 0) != 0) {
                listener.handle(addVoiceAssistantItemViewModel.getUuid());
            }
        }
    }
}
