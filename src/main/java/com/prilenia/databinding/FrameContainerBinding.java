/*
 * Binds a layout whose one tracked view is a frame layout and which has no variables. The
 * constructor maps the root views, takes the frame layout from slot 0, tags the roots and marks
 * the binding dirty. executeBindings then only clears the dirty flags, so a rebind changes no
 * view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends PlainViewBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = null;


	private final FrameLayout frameLayout;


	public FrameContainerBinding (androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
		// Maps one binding slot from the roots; with no included layouts and no view-id table,
		// slot 0 holds the frame layout that the private constructor reads.
		this (bindingComponent, roots, mapBindings (bindingComponent, roots, 1, includes, viewIds));
	}

	private FrameContainerBinding (androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		super (bindingComponent, roots[0], 0);
		this.frameLayout = (FrameLayout) bindings[0];
		// Clears the layout tag used to find this view during mapping; the reference is now held
		// in the field.
		this.frameLayout.setTag (null);
		setRootTag (roots);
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
			dirtyFlags = 0x1L;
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
		// There are no variables, so nothing is stored, yet every id is reported as set.
		return variableSet;
	}

	@Override
	protected void executeBindings () {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
	/**
	 * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only flag,
	 * and executeBindings resets it to 0.
	 */
	private long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
