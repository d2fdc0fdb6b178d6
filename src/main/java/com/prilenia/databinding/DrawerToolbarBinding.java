/*
 * Binds a drawer layout with a toolbar and two optional included layouts, but holds no variables.
 * executeBindings only clears the dirty flag, no field changes are observed, and setVariable
 * reports success for any id. The constructor maps eight view slots, four of them by id, and
 * schedules one bind.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lordemex.android.R;

public class DrawerToolbarBinding extends SmartStartListActivityBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;

	@Nullable
	private static final SparseIntArray viewsWithIds;

	@NonNull
	private final LinearLayout contentLayout;

	@Nullable
	private final ConnectionHeaderBinding toolbarInclude;

	@Nullable
	private final SettingsBackTitleBarBinding menuInclude;

	/**
	 * Nonzero from construction until executeBindings clears it. invalidateAll sets it back to 1,
	 * and hasPendingBindings reports it.
	 */
	private long dirtyFlags = -1L;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.titleLayout, 4);
		viewsWithIds.put(R.id.backButton, 5);
		viewsWithIds.put(R.id.menuButton, 6);
		viewsWithIds.put(R.id.titleTV, 7);
	}

	public DrawerToolbarBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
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

	private DrawerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView)bindings[5], (DrawerLayout)bindings[0], (TextView)bindings[6], (Toolbar)bindings[4], (TextView)bindings[7]);
		// Clears the binding tag on the drawer found by tag, leaving setRootTag to mark the root.
		this.drawerLayout.setTag(null);
		this.contentLayout = (LinearLayout)bindings[1];
		this.contentLayout.setTag(null);
		// Slots 2 and 3 are included layouts. Each gets its own binding only when its view is
		// present; otherwise the field stays null.
		this.toolbarInclude = (bindings[2] != null) ? ConnectionHeaderBinding.bind((View)bindings[2]) : null;
		this.menuInclude = (bindings[3] != null) ? SettingsBackTitleBarBinding.bind((View)bindings[3]) : null;
		setRootTag(root);
		// Called last, after every field is assigned, so the scheduled bind sees a fully built
		// object.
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
