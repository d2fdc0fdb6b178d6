/*
 * Binding type for the item_network_space layout that exposes no view fields; inflate passes the
 * default binding component to inflateInternal, which inflates the layout into the given parent
 * and casts the result.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class NetworkSpaceItemBinding extends ViewDataBinding {

	protected NetworkSpaceItemBinding (Object bindingComponent, View root, int localFieldCount) {
		super (bindingComponent, root, localFieldCount);
	}

	/**
	 * Inflates the view and obtains the binding.
	 */
	public static NetworkSpaceItemBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateInternal (inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent ());
	}

	/**
	 * Inflates the view and obtains the binding.
	 */
	@Deprecated
	public static NetworkSpaceItemBinding inflateInternal (LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
		// When attachToParent is true the inflated root is added to parent; otherwise parent, if
		// not null, only supplies layout parameters.
		return (NetworkSpaceItemBinding) ViewDataBinding.inflateInternal (inflater, R.layout.item_network_space, parent, attachToParent, component);
	}
}
