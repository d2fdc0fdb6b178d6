/*
 * Binds Z-Wave network settings views to a ZwaveNetworkSettingsViewModel. A progress overlay
 * follows the view model's isLoading LiveData, and two buttons open the reset and reconstruct
 * dialogs. setZwaveViewModel sets bit 0x2, a LiveData change sets bit 0x1 through onFieldChange,
 * and invalidateAll sets bit 0x4. executeBindings reads those bits to decide what to reapply.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ZwaveResetBinding extends ZWaveNetworkSettingsBinding implements ClickBinding.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;

	@Nullable
	private static final SparseIntArray viewsWithIds;

	@NonNull
	private final ScrollView scrollRoot;

	@NonNull
	private final FrameLayout progressContainer;

	/**
	 * Callback id 1, which onViewClicked routes to requestResetDialog; attached to cancelButton.
	 */
	private final View.OnClickListener resetListener;

	/**
	 * Callback id 2, routed to requestReconstructDialog; attached to addButton.
	 */
	private final View.OnClickListener reconstructListener;

	private long dirtyFlags = -1L;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.warningTv, 4);
		viewsWithIds.put(R.id.detailsRecyclerView, 5);
		viewsWithIds.put(R.id.lineView, 6);
		viewsWithIds.put(R.id.resetDescriptionTv, 7);
		viewsWithIds.put(R.id.lineView2, 8);
		viewsWithIds.put(R.id.reconstructDescriptionTv, 9);
	}

	public ZwaveResetBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		BaseViewModel zwaveViewModel = this.zwaveViewModel;
		boolean isLoadingGet = false;

		// Mask 7 covers every bit, so any change re-reads isLoading. updateLiveDataRegistration(0,
		// ...) moves the observer to the current LiveData, or drops it when the view model is
		// null, so later value changes come back as local field 0.
		if((dirtyFlags & 7) != 0) {
			LiveData<Boolean> isLoading = null;
			if(zwaveViewModel != null) {
				isLoading = zwaveViewModel.isLoading();
			}
			updateLiveDataRegistration(0, isLoading);

			// a missing value counts as not loading
			isLoadingGet = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
		}
		if((7 & dirtyFlags) != 0) {
			// Example: a new isLoading value of true sets bit 0x1. Since 1 & 7 is nonzero, the
			// overlay's visibility is set from true.
			ViewBindingAdapters.setVisibleIf(this.progressContainer, isLoadingGet);
		}
		// The listeners do not depend on data, so only a full invalidation (bit 0x4) attaches
		// them.
		if((4 & dirtyFlags) != 0) {
			ViewBindingAdapters.setOnThrottledClick(this.addButton, reconstructListener);
			ViewBindingAdapters.setOnThrottledClick(this.cancelButton, resetListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return (dirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0 :
				return onLoadingChanged((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onLoadingChanged(LiveData<Boolean> isLoading, int fieldId) {
		// Only field id 0 marks bit 0x1 and returns true; any other id leaves the flags alone.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onViewClicked(int id, View view) {
		// Each case re-reads zwaveViewModel at click time, so a click before a view model is set
		// does nothing.
		switch(id)
		{
			case 1: {
				ZwaveNetworkSettingsViewModel zwaveViewModel = this.zwaveViewModel;
				boolean zwaveViewModelBoolean = (zwaveViewModel) != (null);
				if (zwaveViewModelBoolean) {
					zwaveViewModel.requestResetDialog();
				}
				break;
			}
			case 2: {
				ZwaveNetworkSettingsViewModel zwaveViewModel = this.zwaveViewModel;
				boolean zwaveViewModelBoolean = (zwaveViewModel) != (null);
				if (zwaveViewModelBoolean) {
					zwaveViewModel.requestReconstructDialog();
				}
				break;
			}
		}
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case BR.viewModel :
				setZwaveViewModel((ZwaveNetworkSettingsViewModel) variable);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setZwaveViewModel(@Nullable ZwaveNetworkSettingsViewModel ZwaveViewModel) {
		this.zwaveViewModel = ZwaveViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	private ZwaveResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes eight views to the superclass in its parameter order. Slots 0 and 3 stay here as
		// the scroll root and progress overlay.
		super(bindingComponent, root, 1, (RecyclerView)bindings[5], (View)bindings[6], (View)bindings[8], (Button)bindings[2], (TextView)bindings[9], (Button)bindings[1], (TextView)bindings[7], (TextView)bindings[4]);
		this.scrollRoot = (ScrollView)bindings[0];
		this.scrollRoot.setTag(null);
		this.progressContainer = (FrameLayout)bindings[3];
		this.progressContainer.setTag(null);
		this.addButton.setTag(null);
		this.cancelButton.setTag(null);
		setRootTag(root);
		this.resetListener = new ClickBinding(this, 1);
		this.reconstructListener = new ClickBinding(this, 2);
		// Last, after both listeners exist, because the first bind attaches them.
		invalidateAll();
	}
}
