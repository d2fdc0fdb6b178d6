/*
 * Binds a BluetoothFirmwareUpdateViewModel to a dialog card with a close icon, two buttons, and a
 * check image and progress bar that follow the view model's loading LiveData. setItem,
 * invalidateAll and value changes of that LiveData each set their own bit in mDirtyFlags and
 * request a rebind. executeBindings clears the bits, re-registers the LiveData and shows or hides
 * both views from its current value. Clicks go through throttled listeners into onViewClicked,
 * which picks a view model action by callback id.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class AdvancedBleHubDetailsDialogFragmentBindingImpl extends DeviceCardBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expressions; they take array slots 6 to 11,
        // after the root and the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.topIV, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.checkTV, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.checkDescriptionTV, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.removeTV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.removeDescriptionTV, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.space, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ImageView checkImage;
    @NonNull
    private final ProgressBar progressBar;

    // one bit per binding that still has to be evaluated
    private long mDirtyFlags = -1;

    public AdvancedBleHubDetailsDialogFragmentBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdvancedBleHubDetailsDialogFragmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, slot 0, which holds the
        // loading LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (Button) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (Button) bindings[3]
            , (TextView) bindings[9]
            , (Space) bindings[11]
            , (ImageView) bindings[6]
            );
        this.primaryButton.setTag(null);
        this.icon.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.checkImage = (ImageView) bindings[4];
        this.checkImage.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback5 = new com.prilenia.listeners.ClickBinding(this, 3);
        // Callback ids are 1 for the close icon, 2 for the primary button and 3 for the secondary
        // button; these final fields are declared further down but must be assigned here in the
        // constructor.
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    /**
     * Bits are 0x1 for a loading value change, 0x2 for a new view model and 0x4 for a full
     * refresh; 0x4 alone replaces the initial -1 and still passes the 0x7 checks, so every view is
     * rebound and the listeners attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setItem((com.prilenia.blehubdetails.BluetoothFirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prilenia.blehubdetails.BluetoothFirmwareUpdateViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData status, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData status = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusF = false;
        com.prilenia.blehubdetails.BluetoothFirmwareUpdateViewModel item = this.item;
        java.lang.Boolean itemStatus = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    status = item.getLoading();
                }
                // Registering slot 0 makes later value changes of this LiveData arrive in
                // onFieldChange as local field 0; doing it on every pass lets a new view model's
                // LiveData take the place of the old one.
                updateLiveDataRegistration(0, status);

                if (status != null) {
                    itemStatus = (java.lang.Boolean) status.getValue();
                }

                // safeUnbox turns a null value, from no item, no LiveData or an unset value, into
                // false.
                androidxDatabindingViewDataBindingSafeUnboxStatusF = ViewDataBinding.safeUnbox(itemStatus);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.primaryButton, mCallback4);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.icon, mCallback3);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.secondaryButton, mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the LiveData posts true, onChangeStatus sets 0x1, and the next pass reads
            // true and hands it to both views while skipping the 0x4 listener block; both views
            // receive the same flag.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.checkImage, androidxDatabindingViewDataBindingSafeUnboxStatusF);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxStatusF);
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

	@Override
	public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
        com.prilenia.blehubdetails.BluetoothFirmwareUpdateViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        // While no view model is bound, clicks do nothing.
        if (itemJavaLangObjectNull) {

			switch(sourceId) {
				case 2: {
					item.checkFirmwareUpdate();
					break;
				}
				case 3: {
					item.removeControllerClicked();
					break;
				}
				case 1: {
					item.onCloseClicked();
					break;
				}
			}
        }
	}
}
