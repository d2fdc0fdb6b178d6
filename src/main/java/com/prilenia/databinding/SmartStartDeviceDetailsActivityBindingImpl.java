/*
 * Binds the SmartStart device details screen from a DeviceDetailsViewModel. It takes six LiveData
 * values: device name, status pair, placeholder text, loading flag, DSK text and status
 * description. These are written into text views, drive the visibility of two views, and the model
 * is also handed to a nested title-bar binding. Setting the model, or a change in any watched
 * LiveData, ORs a bit into mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-registers observers for the affected
 * LiveData, reads their current values and writes only the views whose bits are set. The included
 * title-bar binding is invalidated, given the lifecycle owner and executed at the end of every
 * pass of this one.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class SmartStartDeviceDetailsActivityBindingImpl extends SmartStartDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root (slot 0) includes layout_back_title_bar, and its binding is stored in slot 8 of
        // the 13-slot array built by mapBindings.
        sIncludes.setIncludes(0
            , new String[] {"layout_back_title_bar"}
            , new int[] {8}
            , new int[] {com.lordemex.android.R.layout.layout_back_title_bar});
        // These views are found by resource id rather than by binding tag, each at the given slot;
        // slot 7, the bottom navigation, is later wrapped with BottomNavBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.bottomNav, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.nameTV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.productTV, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.dskTV, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.statusTV, 12);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SmartStartDeviceDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills 13 slots: 0 is the root
        // ConstraintLayout, 1 to 6 are tagged views, 7 and 9 to 12 come from sViewsWithIds, and 8
        // is the included title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SmartStartDeviceDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observable slots, matching localFieldId 0 to 6 in
        // onFieldChange. Slot 7 is wrapped only when mapBindings found the bottomNav view;
        // otherwise null is passed to the base binding.
        super(bindingComponent, root, 7
            , bindings[7] != null ? com.prilenia.databinding.BottomNavBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[8]
            );
        // mapBindings located these views by their binding tags; the tags are cleared once the
        // references are stored.
        this.placeholderView.setTag(null);
        this.deviceNameView.setTag(null);
        this.statusView.setTag(null);
        this.dskView.setTag(null);
        this.statusPairView.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the title bar a child of this binding, so rebind requests from the child are
        // routed through this one.
        setContainedBinding(relativeImage);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass reads every value; it must come after every
        // field above is assigned, since that pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit and every mask in executeBindings includes it,
                // so all views are refreshed. Assigning instead of ORing drops other pending bits,
                // which 0x100 already covers.
                mDirtyFlags = 0x100L;
        }
        // Cascades into the included title bar so it also rebinds on the next pass.
        relativeImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings flushes it.
        if (relativeImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setDetails((com.prilenia.uipro.smartstart.details.DeviceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(com.prilenia.uipro.smartstart.details.DeviceDetailsViewModel Details) {
        this.details = Details;
        synchronized(this) {
            // 0x80 marks a new model and sits in every read mask (0x181, 0x184, 0x188, 0x190,
            // 0x1a0, 0x1c0). So all six LiveData are fetched again from the new object, and the
            // observers move off the old ones.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed inside the included binding follows the same
        // lifecycle.
        relativeImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBarBinding((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBill((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String,java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelProduct((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, and bit 0x1 then selects the device-name branch.
     * The handlers below follow the same pattern with bits 0x2 through 0x40.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0)  {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in none of the masks tested in executeBindings, so it only makes
     * hasPendingBindings report true and schedules a pass.
     */
    private boolean onChangeTitleBarBinding(com.prilenia.databinding.LayoutBackTitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == 0)  {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 covers the status pair, which supplies both the text and the color of
     * statusPairView.
     */
    private boolean onChangeViewModelBill(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String,java.lang.Integer>> ViewModelBill, int fieldId) {
        if (fieldId == 0)  {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0)  {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0)  {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProduct(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProduct, int fieldId) {
        if (fieldId == 0)  {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0)  {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. Changes that arrive while views
        // are being written set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.uipro.smartstart.details.DeviceDetailsViewModel details = this.details;
        LiveData<java.lang.String> viewModelSubtitleLiveData = null;
        java.lang.String viewModelProductTextValue = null;
        java.lang.String viewModelSubtitleValue = null;
        java.lang.String viewModelStatusTextValue = null;
        java.lang.String viewModelNameTextValue = null;
        kotlin.Pair<java.lang.String,java.lang.Integer> viewModelBillValue = null;
        java.lang.String viewModelBillFirst = null;
        java.lang.Integer viewModelBillSecond = null;
        LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        LiveData<kotlin.Pair<java.lang.String,java.lang.Integer>> viewModelBillLiveData = null;
        LiveData<java.lang.String> viewModelProductLiveData = null;
        LiveData<java.lang.String> viewModelStatusLiveData = null;
        java.lang.Boolean viewModelLoadingValue = null;
        LiveData<java.lang.String> viewModelNameLiveData = null;
        boolean viewModelLoadingValueBoolean = false;

        // 0x1fd is every bit except 0x2, so a title-bar-only change skips all model reads. Each
        // inner mask is one data bit plus 0x180 (new model or full rebind). For example, a name
        // update alone gives dirty 0x1, which matches only 0x181, so just deviceNameView is
        // rewritten.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    // With a null model the LiveData stays null, the registration below is
                    // dropped, and the view text is set to null.
                    if (details != null) {
                        // read details.name
                        viewModelNameLiveData = details.getDeviceName();
                    }
                    // Points observer slot 0 at the current LiveData, replacing any observer on a
                    // previous model's LiveData; passing null just removes it.
                    updateLiveDataRegistration(0, viewModelNameLiveData);


                    if (viewModelNameLiveData != null) {
                        // read details.name.getValue()
                        viewModelNameTextValue = viewModelNameLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (details != null) {
                        // read details.bill
                        viewModelBillLiveData = details.getStatusPair();
                    }
                    updateLiveDataRegistration(2, viewModelBillLiveData);


                    if (viewModelBillLiveData != null) {
                        // read details.bill.getValue()
                        viewModelBillValue = viewModelBillLiveData.getValue();
                    }


                    // The pair's first element is the label and its second an Integer color; both
                    // stay null when the LiveData holds no value.
                    if (viewModelBillValue != null) {
                        // read details.bill.getValue().getSecond()
                        viewModelBillSecond = viewModelBillValue.getSecond();
                        // read details.bill.getValue().getFirst()
                        viewModelBillFirst = viewModelBillValue.getFirst();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (details != null) {
                        // read details.subtitle
                        viewModelSubtitleLiveData = details.getPlaceholderText();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitleLiveData);


                    if (viewModelSubtitleLiveData != null) {
                        // read details.subtitle.getValue()
                        viewModelSubtitleValue = viewModelSubtitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (details != null) {
                        // read details.loading
                        viewModelLoadingLiveData = details.getLoading();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingLiveData);


                    if (viewModelLoadingLiveData != null) {
                        // read details.loading.getValue()
                        viewModelLoadingValue = viewModelLoadingLiveData.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so with no loading value both
                    // dependent views are hidden.
                    viewModelLoadingValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (details != null) {
                        // read details.product
                        viewModelProductLiveData = details.getDskText();
                    }
                    updateLiveDataRegistration(5, viewModelProductLiveData);


                    if (viewModelProductLiveData != null) {
                        // read details.product.getValue()
                        viewModelProductTextValue = viewModelProductLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (details != null) {
                        // read details.status
                        viewModelStatusLiveData = details.getStatusDescription();
                    }
                    updateLiveDataRegistration(6, viewModelStatusLiveData);


                    if (viewModelStatusLiveData != null) {
                        // read details.status.getValue()
                        viewModelStatusTextValue = viewModelStatusLiveData.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read, because values whose branch did not run are
        // still null or false. Views whose bits are clear are left untouched.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.placeholderView, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // placeholderView and statusIcon both follow the loading flag and are visible only
            // while it is true.
            ViewBindingAdapters.setVisibleIf(this.placeholderView, viewModelLoadingValueBoolean);
            ViewBindingAdapters.setVisibleIf(this.statusIcon, viewModelLoadingValueBoolean);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.deviceNameView, viewModelNameTextValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.dskView, viewModelProductTextValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.statusPairView, viewModelBillFirst);
            // The color comes from the pair's second element, which is null when the pair or its
            // value is absent.
            OldBaseTextBindingMethods.setTextColorOrKeep(this.statusPairView, viewModelBillSecond);
        }
        // The title bar receives the whole details model, but only when the model is replaced or
        // everything is invalidated (0x180).
        if ((dirtyFlags & 0x180L) != 0) {
            this.relativeImage.setViewModel(details);
        }
        // Runs the included binding's pending work now, so the model just set on it is applied in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.relativeImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
