/*
 * Binds the barcode-scanner screen layout: it maps the layout's views into the superclass fields,
 * sets the flash button's click listener and two highlighted strings on a full rebind, and
 * forwards flash-button clicks to the DSK presenter. A dirty-flag word, guarded by the object's
 * lock, links setViewModel and invalidateAll to executeBindings: bit 2 marks a full rebind and bit
 * 1 a new view model. The presenter is read only when a click arrives, so setting it needs no view
 * update.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui8.adddevice.security.dsk.DskPresenterImpl;
import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;
import com.lordemex.android.R;

public class BarcodeScannerBindingImpl extends FragmentS2QrscanBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view found by id its slot in the 12-entry array from mapBindings; slots 0 to 3
     * are filled from the layout's binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.preview_view, 5);
        sViewsWithIds.put(R.id.graphicOverlay, 6);
        sViewsWithIds.put(R.id.image_and_hint_layout, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.qr_code_layout, 9);
        sViewsWithIds.put(R.id.qr_code_tv, 10);
        sViewsWithIds.put(R.id.manuallyButtonLayout, 11);
    }

    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;

    public BarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (GraphicOverlay) bindings[6]
                , (LinearLayout) bindings[7]
                , bindings[4] != null ? ToolbarBinding.bind((View) bindings[4]) : null
                , (Button) bindings[3]
                , (LinearLayout) bindings[11]
                , (PreviewView) bindings[5]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[8]
        );
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the fields hold the views.
        this.rootLayout.setTag(null);
        this.flashButton.setTag(null);
        this.instructionText.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        // One listener object serves the flash button, and the 1 given here comes back as sourceId
        // in onViewClicked.
        mCallback = new ClickBinding(this, 1);
        // Must run after mCallback is assigned, because the bind pass it schedules attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only variable id 20, the same id announced in setViewModel, is accepted; any other id
        // returns false so the caller knows it was not applied.
        if (20 == variableId) {
            setViewModel((DskPresenterImpl) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DskPresenterImpl viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock so a change made during binding sets
            // fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Only a full invalidate (bit 2) sets up the views; a new view model alone (bit 1) changes
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.flashButton.setOnClickListener(mCallback);
            OldBaseTextBindingMethods.setHighlight(this.instructionText, this.instructionText.getResources().getString(R.string.ui8_lowercase_camera));
            OldBaseTextBindingMethods.setHighlight(this.resultText, this.resultText.getResources().getString(R.string.ui8_m_barcodes_highlighted_area));
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        DskPresenterImpl viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        // With no view model yet the click is ignored; sourceId is not checked because this is the
        // only listener.
        if (viewModelNotNull) {
            viewModel.proceedWithDsk();
        }
    }
}
