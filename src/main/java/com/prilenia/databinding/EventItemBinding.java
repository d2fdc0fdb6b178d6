/*
 * Concrete binding for an event row that fills two text views and an icon from an EventViewData
 * item. The public constructor maps the root's views into a six-slot array, and the private one
 * hands them to EventTypeItemBinding, clears the views' tags and forces a first full pass. setItem
 * stores the item, sets dirty flag 0x1 and schedules a rebind. executeBindings later copies and
 * clears the flags under the lock and pushes the item's three int values into the views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class EventItemBinding extends EventTypeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots after the tagged ones:
        // the guideline at 4 and the redirect image at 5, which is why mapBindings is asked for
        // six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconGl, 4);
        sViewsWithIds.put(R.id.redirectIv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EventItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an Object[6]: the root layout at 0, the tagged
        // views at 1 to 3 and the id-only views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable registrations are ever made and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings relied on frees them for other uses; setRootTag then
        // stores this binding as the root's tag so it can be looked up from the view.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Marks every expression dirty, so the first pass writes the views even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 is replaced by 0x2, which the 0x3 mask in
                // executeBindings still treats as everything dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 30 is the variable id this binding maps to item; any other id returns false, so the
        // caller learns that the variable does not belong to this layout.
        if (30 == variableId) {
            setItem((com.prilenia.uipro.scenes.editor.event.data.EventViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prilenia.uipro.scenes.editor.event.data.EventViewData Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the same monitor that executeBindings uses to read and reset the flags, so
            // a concurrent pass cannot lose this bit between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item property changed; requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during the view
            // updates sets a fresh flag and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.uipro.scenes.editor.event.data.EventViewData item = this.item;

        // These start at 0 and keep that value when item is null.
        int androidxDatabindingViewDataBindingSafeUnboxItemDescription = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemIcon = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemTitle = 0;

        // 0x3 covers the item flag 0x1 and the generic flag 0x2, so both setItem and invalidateAll
        // lead here; e.g. after setItem following a finished pass the flags are 0x1, and 0x1 & 0x3
        // is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.description
                    androidxDatabindingViewDataBindingSafeUnboxItemDescription = item.getDescription();
                    // read item.icon
                    androidxDatabindingViewDataBindingSafeUnboxItemIcon = item.getIcon();
                    // read item.title
                    androidxDatabindingViewDataBindingSafeUnboxItemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.title.setText(androidxDatabindingViewDataBindingSafeUnboxItemDescription);
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.icon, androidxDatabindingViewDataBindingSafeUnboxItemIcon);
            this.subtitle.setText(androidxDatabindingViewDataBindingSafeUnboxItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1...n (0x2L): generic
        flag n+1 (0x3L): full
      flag mapping end*/
}
