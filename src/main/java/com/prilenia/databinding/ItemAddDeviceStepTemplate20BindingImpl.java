/*
 * Binds a ButtonsStepViewModel to a layout holding a web view and a button list. The model's
 * message string is loaded into the web view, and its buttons list and item binding fill the
 * recycler view. The recycler view is shown only while busy is true. The message, busy and buttons
 * observables are registered under local ids 0 to 2. Their change reports, together with setModel
 * and invalidateAll, set dirty bits that executeBindings reads once and clears.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.authorization.ButtonsStepViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;

public class ItemAddDeviceStepTemplate20BindingImpl extends RecyclerWebViewBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = null;


	/**
	 * All bits are set at first, but the constructor's invalidateAll overwrites this with 0x10.
	 */
	private long dirtyFlags = 0xffffffffffffffffL;


	private final LinearLayout rootLayout;


	public ItemAddDeviceStepTemplate20BindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Three views are mapped: the root layout at index 0, the web view at 1 and the recycler
		// view at 2.
		this (bindingComponent, root, mapBindings (bindingComponent, root, 3, includes, viewIds));
	}

	@Override
	public void setModel (ButtonsStepViewModel model) {
		this.model = model;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		// Sets bit 0x8, which falls inside every mask in executeBindings, so replacing the model
		// refreshes all three bound values.
		notifyPropertyChanged (17);
		super.requestRebind ();
	}

	private ItemAddDeviceStepTemplate20BindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of observable slots, one per local id handled in onFieldChange.
		super (bindingComponent, root, 3, (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.webkit.WebView) bindings[1]);
		this.recyclerView.setTag (null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag (null);
		this.webView.setTag (null);
		setRootTag (root);
		invalidateAll ();
	}

	@Override
	public boolean hasPendingBindings () {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll () {
		synchronized (this) {
			// Bit 0x10 alone satisfies every mask below, so a plain assignment forces a full
			// rebind.
			dirtyFlags = 0x10L;
		}
		requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		// Local ids 0, 1 and 2 are the message, busy and buttons observables registered in
		// executeBindings. Any other id is unhandled.
		switch (localFieldId) {
			case 0 :
				return onChangeTitle ((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeLoading ((androidx.databinding.ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeItemsList ((androidx.databinding.ObservableList<ButtonItemViewModel>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeTitle (androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeLoading (androidx.databinding.ObservableBoolean Loading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeItemsList (androidx.databinding.ObservableList<ButtonItemViewModel> ItemsList, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable (int variableId, Object variable) {
		// Only variable id 17 is accepted; any other id leaves the binding unchanged and returns
		// false.
		boolean variableSet = true;
		if (17 == variableId) {
			setModel ((ButtonsStepViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings () {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		androidx.databinding.ObservableField<java.lang.String> model$TitleObservable = null;
		java.lang.String modelTitleGet = null;
		ButtonsStepViewModel model = this.model;
		boolean modelLoadingGet = false;
		androidx.databinding.ObservableBoolean model$LoadingObservable = null;
		me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ButtonItemViewModel> modelItemBinding = null;
		androidx.databinding.ObservableList<ButtonItemViewModel> modelItemsList = null;

		// 0x1f covers all five bits. Each inner mask combines 0x18 (model or full rebind) with one
		// observable's bit.
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {

				if (model != null) {
					// read Model.Title
					model$TitleObservable = model.getMessage ();
				}
				// The registration is updated even when the model is null, so a listener on a
				// previous model's observable is released.
				updateRegistration (0, model$TitleObservable);

				if (model$TitleObservable != null) {
					// read Model.Title.get()
					modelTitleGet = model$TitleObservable.get ();
				}
			}
			if ((dirtyFlags & 0x1aL) != 0) {

				if (model != null) {
					// read Model.Loading
					model$LoadingObservable = model.getBusy ();
				}
				updateRegistration (1, model$LoadingObservable);

				if (model$LoadingObservable != null) {
					// read Model.Loading.get()
					modelLoadingGet = model$LoadingObservable.get ();
				}
			}
			if ((dirtyFlags & 0x1cL) != 0) {



				if (model != null) {
					// read Model.ItemsList
					modelItemsList = model.getButtons ();
					// read Model.ItemBinding
					modelItemBinding = model.getItemBinding ();
				}
				// Only the buttons list is registered. The item binding is re-read only when the
				// model or the list changes, or on a full rebind.
				updateRegistration (2, modelItemsList);
			}
		}
		if ((dirtyFlags & 0x1aL) != 0) {

			// Visibility follows busy directly, so with no model or no busy observable,
			// modelLoadingGet stays false and the list is hidden.
			ViewBindingAdapters.setVisibleIf (this.recyclerView, modelLoadingGet);
		}
		if ((dirtyFlags & 0x1cL) != 0) {

			// Adapter and list are replaced together. A null model passes a null item binding and
			// a null list.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(modelItemBinding), modelItemsList, null, null, null, null);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			// The message string is passed to loadUrl; it is null when the model or its message
			// observable is null.
			ViewBindingAdapters.loadUrl (this.webView, modelTitleGet);
		}
	}
	/* flag mapping
        flag 0 (0x1L): model.Title
        flag 1 (0x2L): model.Loading
        flag 2 (0x4L): model.ItemsList
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
