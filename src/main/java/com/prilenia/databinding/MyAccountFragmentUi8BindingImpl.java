package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.ui8.account.details.AccountState;
import com.prilenia.ui8.account.details.AccountViewModel;
import com.prilenia.util.ActionCallback;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class MyAccountFragmentUi8BindingImpl extends SwipeRefreshBinding implements IndexedRunnable.IndexCallback {

	private static final ViewDataBinding.IncludedLayouts includes;

	private static final SparseIntArray viewIds;

	static {
		// Sized for the 5 binding slots.
		includes = new ViewDataBinding.IncludedLayouts (5);
		includes.setIncludes(0, new String[] {"copyright_bar"}, new int[] {4}, new int[] {R.layout.copyright_bar});
		// No views are looked up by id alone.
		viewIds = null;
	}


	/**
	 * All bits set at first; the constructor's invalidateAll replaces this with 0x10.
	 */
	private long dirtyFlags = 0xffffffffffffffffL;


	private final FrameLayout rootFrame;

	private final IndexedItemBinding copyrightBar;
	private final RecyclerView itemsRecycler;
	private final TextView statusText;
	private final rx.functions.Action0 refreshListener;


	public MyAccountFragmentUi8BindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 5 is the size of the bindings array, slots 0 through 4.
		this (bindingComponent, root, mapBindings (bindingComponent, root, 5, includes, viewIds));
	}

	@Override
	public void setModel (AccountViewModel model) {
		this.model = model;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged (31);
		super.requestRebind ();
	}

	private MyAccountFragmentUi8BindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 observed local fields: cancelVisible, loading and itemsAdapter, in slots 0, 1 and 2.
		super (bindingComponent, root, 3, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag (null);
		this.copyrightBar = (IndexedItemBinding) bindings[4];
		// Registers the included binding as a child of this one.
		setContainedBinding (this.copyrightBar);

		this.itemsRecycler = (RecyclerView) bindings[2];
		this.itemsRecycler.setTag (null);
		this.statusText = (TextView) bindings[3];
		this.statusText.setTag (null);
		this.swipeRefresh.setTag (null);
		setRootTag (root);
		this.refreshListener = new IndexedRunnable (this, 1);
		invalidateAll ();
	}

	@Override
	public boolean hasPendingBindings () {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (copyrightBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll () {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		copyrightBar.invalidateAll();
		requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeVisible ((androidx.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeEnabled ((androidx.databinding.ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeItems ((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<AccountState>) object, fieldId);
		}
		return false;
	}

	/**
	 * Slot 0 is the model's cancelVisible flag; a fieldId of 0 means its value changed, which sets
	 * bit 0x1.
	 */
	private boolean onChangeVisible (androidx.databinding.ObservableBoolean Visible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}


	/**
	 * Slot 1 is the model's loading flag; a change sets bit 0x2.
	 */
	private boolean onChangeEnabled (androidx.databinding.ObservableBoolean Enabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}


	/**
	 * Slot 2 is the items list; a change sets bit 0x4, which rebinds the RecyclerView adapter.
	 */
	private boolean onChangeItems (me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<AccountState> Items, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner (androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.copyrightBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable (int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setModel ((AccountViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings () {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so a change made during this pass is kept for the
		// next one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		AccountViewModel model = this.model;
		boolean modelVisibleGet = false;
		androidx.databinding.ObservableBoolean model$VisibleObservable = null;
		me.tatarka.bindingcollectionadapter2.ItemBinding<AccountState> modelItemBinding = null;
		me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<AccountState> modelItemsAdapter = null;
		boolean modelEnabledGet = false;
		androidx.databinding.ObservableBoolean model$EnabledObservable = null;

		// 0x1f is all five bits.
		if ((dirtyFlags & 0x1fL) != 0) {
			// 0x19 is bits 0x1, 0x8 and 0x10.
			if ((dirtyFlags & 0x19L) != 0) {

				if (model != null) {
					// read Model.Visible
					model$VisibleObservable = model.cancelVisible;
				}
				// Moves observer slot 0 to the current flag, or drops it when the model is null.
				updateRegistration (0, model$VisibleObservable);

				if (model$VisibleObservable != null) {
					// read Model.Visible.get()
					modelVisibleGet = model$VisibleObservable.get ();
				}
			}
			// 0x1c is bits 0x4, 0x8 and 0x10.
			if ((dirtyFlags & 0x1cL) != 0) {



				if (model != null) {
					// read Model.ItemBinding
					modelItemBinding = model.itemBinding;
					// read Model.ItemsAdapter
					modelItemsAdapter = model.itemsAdapter;
				}
				// Only the list is observed; itemBinding is read again only when the model is
				// replaced or everything is invalidated.
				updateRegistration (2, modelItemsAdapter);
			}
			// 0x1a is bits 0x2, 0x8 and 0x10.
			if ((dirtyFlags & 0x1aL) != 0) {

				if (model != null) {
					// read Model.Enabled
					model$EnabledObservable = model.loading;
				}
				updateRegistration (1, model$EnabledObservable);

				if (model$EnabledObservable != null) {
					// read Model.Enabled.get()
					modelEnabledGet = model$EnabledObservable.get ();
				}
			}
		}
		// Bit 0x10 alone: the colors and the listener are given to the bar once per full
		// invalidation.
		if ((dirtyFlags & 0x10L) != 0) {

			this.copyrightBar.setPrimaryId(ViewDataBinding.getColorFromResource (getRoot (), R.color.copyright_bar_background));
			this.copyrightBar.setUnit(this.refreshListener);
			this.copyrightBar.setSecondaryId(ViewDataBinding.getColorFromResource (getRoot (), R.color.white));
		}
		if ((dirtyFlags & 0x1cL) != 0) {

			// The item binding and the list may both be null when no model is set.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemsRecycler, modelItemBinding, modelItemsAdapter, null, null, null, null);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			// Stays false, and is passed as false, when the model or its flag is null.
			ViewBindingAdapters.setVisibleIf (this.statusText, modelVisibleGet);
		}
		if ((dirtyFlags & 0x1aL) != 0) {

			ViewBindingAdapters.setRefreshing (this.swipeRefresh, modelEnabledGet);
		}
		// Runs every pass, so the bar's own pending changes are applied together with this
		// binding's.
		ViewDataBinding.executeBindingsOn (this.copyrightBar);
	}
	// IndexedRunnable.IndexCallback
	@Override
	public final void run (int index) {
		AccountViewModel model = this.model;
		if (model != null) {
			ActionCallback modelBillingService = model.billingService;
			if (modelBillingService != null) {
				modelBillingService.onAction();
			}
		}
	}
	/* flag mapping
        flag 0 (0x1L): model.Visible
        flag 1 (0x2L): model.Enabled
        flag 2 (0x4L): model.ItemsAdapter
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
