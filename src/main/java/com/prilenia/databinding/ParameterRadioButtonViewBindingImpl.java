/*
 * Binds a layout that holds a LinearLayout container and a RecyclerView. The constructor maps the
 * two views, finding the RecyclerView through the id table, and then starts a rebind. setItem and
 * setVariable only store the ParameterListViewModel, and executeBindings reads nothing from it and
 * just clears the dirty bits, so this binding updates no view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.zwavesettings.parameterlist.ParameterListViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ParameterRadioButtonViewBindingImpl extends RadioButtonParameterBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray ();
		// itemsRV has no binding expression, so it is found by its id and placed at index 1 of the
		// bindings array.
		viewIds.put(R.id.itemsRV, 1);
	}


	/**
	 * All bits are set until invalidateAll narrows the value to 0x2, and executeBindings then
	 * resets it to zero.
	 */
	private long dirtyFlags = 0xffffffffffffffffL;


	public ParameterRadioButtonViewBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this (bindingComponent, root, mapBindings (bindingComponent, root, 2, includes, viewIds));
	}

	@Override
	public void setItem (ParameterListViewModel item) {
		this.viewModel = item;
	}

	private ParameterRadioButtonViewBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super (bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1]);
		this.container.setTag (null);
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
			dirtyFlags = 0x2L;
		}
		requestRebind ();
	}

	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable (int variableId, Object variable) {
		boolean variableSet = true;
		// Only BR.viewModel is accepted. Any other id returns false.
		if (BR.viewModel == variableId) {
			setItem ((ParameterListViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings () {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
