/*
 * Binds a device item row made of a root container and two text views, a title and a description,
 * found by id. setViewModel, called directly or through setVariable with id 17, only stores the
 * model; it sets no dirty bit and requests no rebind. executeBindings only clears the flags and
 * writes nothing to the views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.lordemex.android.R;

public class TitleDescriptionBinding extends BleDiscoveredItemBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray ();
		viewIds.put(R.id.titleTV, 1);
		viewIds.put(R.id.descriptionTV, 2);
	}


	private long dirtyFlags = 0xffffffffffffffffL;


	public TitleDescriptionBinding (androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Three slots: 0 is the root container, and 1 and 2 are the title and description from the
		// id table.
		this (bindingComponent, root, mapBindings (bindingComponent, root, 3, includes, viewIds));
	}

	public void setViewModel (DeviceItem viewModel) {
		this.model = viewModel;
	}

	private TitleDescriptionBinding (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor takes the description (slot 2), the root ConstraintLayout (slot 0)
		// and the title (slot 1), in that order.
		super (bindingComponent, root, 0, (TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (TextView) bindings[1]);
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
			// Bit 0x2 is the only bit set here; executeBindings clears it without touching any
			// view.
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
		// Any other id returns false so the caller can tell that the variable is not handled by
		// this binding.
		if (17 == variableId) {
			setViewModel ((DeviceItem) variable);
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
