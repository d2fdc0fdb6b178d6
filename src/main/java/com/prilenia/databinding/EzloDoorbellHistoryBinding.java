/*
 * Binds a layout that holds a fragment container and an optional included title bar. No variables
 * or observed fields exist, so executeBindings only clears the dirty flag and setVariable returns
 * true for any id. The constructor maps three view slots, finds the container by id, and schedules
 * one bind.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lordemex.android.R;

public class EzloDoorbellHistoryBinding extends FragmentContainerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@Nullable
	private final SettingsBackTitleBarBinding includeLayout;

	@NonNull
	private final LinearLayout rootLayout;

	/**
	 * Nonzero until executeBindings runs; hasPendingBindings reports it.
	 */
	private long dirtyFlags = -1L;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.ezloDoorbellHistoryFragment, 2);
	}

	public EzloDoorbellHistoryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	private EzloDoorbellHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FragmentContainerView)bindings[2]);
		// Slot 1 is an included layout. It gets its own binding only when the view exists;
		// otherwise the field stays null.
		this.includeLayout = (bindings[1] != null) ? SettingsBackTitleBarBinding.bind((View)bindings[1]) : null;
		this.rootLayout = (LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs after all fields are assigned, so the scheduled bind sees every field set.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
