/*
 * Binds the QR-scanning screen's layout to a ScanQrCodeViewModel. It passes the view model to the
 * included back-title-bar binding and wires the action button so a throttled click calls onSubmit.
 * The lifecycle owner and invalidation are also forwarded to that included binding. Changes are
 * only recorded as bits in mDirtyFlags under a lock. executeBindings later clears the flags first
 * and then pushes only the parts whose bits were set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.learningmode.qr.ScanQrCodeViewModel;
import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityScanQrCodeBindingImpl extends ActivityScanQrCodeBinding implements ClickBinding.ClickCallback {
    /**
     * Declares one included layout, layout_back_title_bar, nested in the root (slot 0) and stored
     * in slot 2 of the 8-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view ids to slots 3 to 7, matching the casts in the private constructor; a slot changed
     * here must change there too.
     */
    private static final SparseIntArray VIEW_IDS;

    /**
     * Bit 0x1 marks the included title bar changed, 0x2 a new view model and 0x4 a full rebind; it
     * is only touched inside synchronized blocks.
     */
    private long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{2}, new int[]{R.layout.layout_back_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.preview_view, 3);
        VIEW_IDS.put(R.id.graphicOverlay, 4);
        VIEW_IDS.put(R.id.guideline1, 5);
        VIEW_IDS.put(R.id.scanQrCodeTV, 6);
        VIEW_IDS.put(R.id.qrCodeLocalisationTV, 7);
    }
    /**
     * ClickBinding with id 1 routes the action button's clicks back into onViewClicked.
     */
    private final View.OnClickListener clickListener;

    public ActivityScanQrCodeBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_IDS));
    }

    private ActivityScanQrCodeBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 1 is the number of observed local fields; field 0 is the included title-bar binding,
        // whose changes arrive in onFieldChange.
        super(component, root, 1
                , (ConstraintLayout) objects[0]
                , (Button) objects[1]
                , (GraphicOverlay) objects[4]
                , (Guideline) objects[5]
                , (PreviewView) objects[3]
                , (TextView) objects[7]
                , (TextView) objects[6]
                , (LayoutBackTitleBarBinding) objects[2]
        );
        // Starts with every bit set; invalidateAll at the end of the constructor overwrites this
        // with 0x4.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.setContainedBinding(progressLayout);
        this.setRootTag(root);
        // listeners

        this.clickListener = new ClickBinding(this, 1);
        // Schedules the first full bind, so the click listener is installed and the view model,
        // even while null, is handed to the title bar.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeScanState((LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScanState(LayoutBackTitleBarBinding backTitleBarBinding2, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ScanQrCodeViewModel scanQrCodeViewModel = mViewModel;

        // Only a full invalidation reinstalls the throttled click listener; a new view model alone
        // does not.
        if ((dirtyFlags & 0x4L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.actionButton, this.clickListener);
        }
        // Mask 0x6 covers a new model (0x2) and a full rebind (0x4); e.g. setViewModel leaves 0x2,
        // and 0x2 & 0x6 = 0x2, so the title bar gets the model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressLayout.setViewModel(scanQrCodeViewModel);
        }
        // The included binding's own pending work is flushed on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.progressLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, dropping other pending bits; 0x4 alone still passes
                // both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here too.
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is applied; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ScanQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScanQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceView, View view) {
            // localize variables for thread safety
            ScanQrCodeViewModel selectableUserListItemUserFirstName = mViewModel;
            // The source id is not checked: every click routed here submits when a view model is
            // set and is ignored when it is null.
            boolean sceneItemListSelector = false;
            sceneItemListSelector = selectableUserListItemUserFirstName != null;
            if ((sceneItemListSelector)) {


                selectableUserListItemUserFirstName.onSubmit();
            }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
