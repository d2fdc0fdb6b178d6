/*
 * Binds a preset-mode item to a constraint row, showing its image in the icon view and its name in
 * the label. setItem, called directly or through setVariable with id 13, stores the item, sets
 * dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock, then reads the item and pushes its values to the views if
 * either bit is set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.presetmodes.fragment.PresetModesItemViewData;
import com.lordemex.android.R;

public class SelectableItemBinding extends GuidelineItemBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray ();
		// Only slots 3 to 6 are filled by id; slots 0 to 2 are not listed here, and the
		// constructor later clears the tags of those three views.
		viewIds.put(R.id.separatingLine1, 3);
		viewIds.put(R.id.guideline1, 4);
		viewIds.put(R.id.selectedIV, 5);
		viewIds.put(R.id.separatingLine2, 6);
	}


	private long dirtyFlags = 0xffffffffffffffffL;


	private final ConstraintLayout rootLayout;


	public SelectableItemBinding (androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Seven slots cover the root, the icon and label, and the four id-mapped views.
		this (bindingComponent, root, mapBindings (bindingComponent, root, 7, includes, viewIds));
	}

	@Override
	public void setItem (PresetModesItemViewData Item) {
		this.item = Item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Raises the change with id 13, the same id setVariable accepts for the item.
		notifyPropertyChanged (13);
		super.requestRebind ();
	}

	private SelectableItemBinding (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go to the base constructor by position: 4 as the Guideline, 1 and 5 as ImageViews,
		// 2 as the TextView, 3 and 6 as plain Views; reordering breaks a cast or wires the wrong
		// view.
		super (bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[5], (View) bindings[3], (View) bindings[6]);
		this.iconView.setTag (null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag (null);
		this.labelText.setTag (null);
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
			// Bit 0x2 belongs to no variable; it makes executeBindings refresh the views even when
			// no item has been set.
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
		if (13 == variableId) {
			setItem ((PresetModesItemViewData) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings () {
		long dirtyFlags = 0;
		// Copying and clearing the flags in one locked step means a setItem arriving mid-pass sets
		// a fresh bit and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int itemItemImage = 0;
		java.lang.String itemItemName = null;
		PresetModesItemViewData item = this.item;

		// Mask 0x3 covers both bits. With flags 0x2 and no item, the image stays 0 and the name
		// stays null, and both are still pushed to the views below.
		if ((dirtyFlags & 0x3L) != 0) {



				if (item != null) {
					// read item.image
					itemItemImage = item.getItemImage ();
					// read item.name
					itemItemName = item.getItemName ();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			ViewBindingAdapters.setImageResIfNotNull (this.iconView, itemItemImage);
			androidx.databinding.adapters.TextViewBindingAdapter.setText (this.labelText, itemItemName);
		}
	}
	/* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
