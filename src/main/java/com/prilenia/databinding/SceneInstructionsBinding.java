/*
 * Binds a SceneControllerInstructionsViewModel's LiveData image id and description to an image
 * view and an instruction text view. setViewModel and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, re-registers
 * whichever LiveData slots are dirty and pushes their current values into the views. Each view has
 * its own mask, so a description change leaves the image alone and an image change leaves the text
 * alone.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions.SceneControllerInstructionsViewModel;

public class SceneInstructionsBinding extends SceneControllerInstructionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SceneInstructionsBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root at 0, the instruction text at 1 and the image at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SceneInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches LiveData slots 0 and 1.
        super(bindingComponent, root, 2, (TextView) bindings[1], (ImageView) bindings[2]);
        instructionText.setTag(null);
        sceneImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Integer value = null;
        String description = null;
        SceneControllerInstructionsViewModel sceneViewModel = this.viewModel;
        // Bits are 0x1 for imageId changed, 0x2 for description changed, 0x4 for a new view model
        // and 0x8 for a full invalidate. 0xD is image-related (0x1|0x4|0x8) and 0xE is
        // text-related (0x2|0x4|0x8). For example, a description update sets 0x2: 0x2 & 0xD is 0,
        // so the image is not touched.
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xDL) != 0L) {
                // read viewModel.imageId
                LiveData<Integer> imageId = (sceneViewModel != null) ? sceneViewModel.getImageId() : null;

                // updateLiveDataRegistration is used for LiveData slots, unlike the observable
                // slots elsewhere; slot 0 is imageId and slot 1 description.
                updateLiveDataRegistration(0, imageId);
                // LiveData.getValue returns null before any value is posted, so value can be null
                // even with a view model present.
                value = (imageId != null) ? imageId.getValue() : null;
            }

            if ((dirtyFlags & 0xEL) != 0L) {
                // read viewModel.description
                LiveData<String> description2 = (sceneViewModel != null) ? sceneViewModel.getDescription() : null;

                updateLiveDataRegistration(1, description2);
                description = (description2 != null) ? description2.getValue() : null;
            }
        }

        // Same mask as the read; with no view model or description, null is written and the text
        // is cleared.
        if ((dirtyFlags & 0xEL) != 0L) {
            TextViewBindingAdapter.setText(instructionText, description);
        }

        if ((dirtyFlags & 0xDL) != 0L) {
            // value is null when the view model, the LiveData or its current value is missing, and
            // it is passed on as is.
            ViewBindingAdapters.setImageResIfNotNull(sceneImage, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies inside both 0xD and 0xE, so both views are rebound.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object observable, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 is imageId and 1 is
        // description.
        switch (localFieldIndex) {
            case 0:
                return onChangeViewModelImageId((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
            case 1:
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<String>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImageId(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the change the framework reports for a LiveData slot; other ids are
            // ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }

        return false;
    }

    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case BR.viewModel: {
                setViewModel((SceneControllerInstructionsViewModel) value);
                return true;
            }
        }

        return false;
    }

    @Override
    public void setViewModel(SceneControllerInstructionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model re-reads and re-registers both
            // LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
